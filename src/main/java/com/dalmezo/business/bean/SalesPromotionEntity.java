/*
 * Serializable data holder for one sales promotion: id, names, type and status codes with their
 * display texts, a button label and an icon number. Getters and setters only store and return
 * fields, and toString builds a text dump of most of them.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;

public class SalesPromotionEntity implements Serializable {
    private String id;// Id": "1",

    private String name;// Name": "红色T恤一直领"

    /**
     * Capitalised field kept apart from description; getDescribe and setDescribe read and write
     * this one, not description.
     */
    private String Describe;// Describe": "1",

    /**
     * Starts at 0, so a value never set reads 0, which is neither of the codes listed in the
     * comment.
     */
    private int type = 0;// Type": 1, //1原价 2秒杀价

    private String description;// Description": "",

    private String title;// Title": "红色T恤一直领"
    //2已过期 0未开始 1进行中
    private int status = 0;// Status": 1,

    private String statusText;// StatusText": "进行中",

    private String statusDesc;// StatusDesc": "结束时间结束"

    private String buttonText;// ButtonText": "立即参与"

    /**
     * Capitalised int read by getIcon and written by setIcon; it is 0 until set.
     */
    private int Icon;


    public String getButtonText() {
        return buttonText;
    }

    public String getDescribe() {
        return Describe;
    }

    public String getDescription() {
        return description;
    }

    public int getIcon() {
        return Icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(int icon) {
        Icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Leaves out id, buttonText and Icon, so two promotions that differ only in those fields
        // print the same text.
        return "SalesPromotionEntity{" +
                ", name='" + name + '\'' +
                ", Describe='" + Describe + '\'' +
                ", type=" + type +
                ", description='" + description + '\'' +
                ", title='" + title + '\'' +
                ", status=" + status +
                ", statusText='" + statusText + '\'' +
                ", statusDesc='" + statusDesc + '\'' +
                '}';
    }
}
