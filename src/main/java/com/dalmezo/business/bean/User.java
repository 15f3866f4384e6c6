/*
 * Holds data for one user as a tree of plain mutable objects, with User as the root and static
 * nested types such as ModuleInfo, StoreInfo, Wallet, BusinessMan and MqAuthMap hanging off it.
 * Every type only stores and returns values through paired getters and setters, with no
 * validation, defaults or cross-field rules, so any reference field may be null until its setter
 * runs. Nested objects and lists are kept by reference exactly as handed to the setters, so a
 * caller that keeps and later changes them changes the User as well. Only User, ModuleInfo and
 * StoreInfo implement Serializable; the other nested types do not.
 */
package com.dalmezo.business.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Defines no equals or hashCode, so two Users with identical field values compare unequal and act
 * by identity as set members or map keys.
 */
public class User implements Serializable {
    private String avatar;
    /**
     * businessMan and serviceMan1 to serviceMan4 are five independent fields of the same
     * BusinessMan type; setting one never touches the others, and this class attaches no ordering
     * logic to the numbers.
     */
    private BusinessMan businessMan;
    /**
     * A Boolean wrapper rather than a primitive, so it has three states: true, false, or null when
     * setIsAdmin was never called or was given null.
     */
    private Boolean isAdmin;
    private ModuleInfo moduleInfo;
    private MqAuthMap mqAuthMap;
    private String name;
    private String phone;
    private String role;
    private BusinessMan serviceMan1;
    private BusinessMan serviceMan2;
    private BusinessMan serviceMan3;
    private BusinessMan serviceMan4;
    /**
     * Kept as a String, so arithmetic needs parsing first; Integer.parseInt throws
     * NumberFormatException when the value is null or holds non-digits such as "abc".
     */
    private String storeCount;
    private StoreInfo storeInfo;
    /**
     * Stored and returned unchanged; toString leaves it out, as it does every field except
     * moduleInfo.
     */
    private String txUserSig;
    private String userId;
    private String username;
    private Wallet wallet;

    public String getAvatar() {
        return this.avatar;
    }

    public BusinessMan getBusinessMan() {
        return this.businessMan;
    }

    public ModuleInfo getModuleInfo() {
        return this.moduleInfo;
    }

    public MqAuthMap getMqAuthMap() {
        return this.mqAuthMap;
    }

    public String getName() {
        return this.name;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getRole() {
        return this.role;
    }

    public BusinessMan getServiceMan1() {
        return this.serviceMan1;
    }

    public BusinessMan getServiceMan2() {
        return this.serviceMan2;
    }

    public BusinessMan getServiceMan3() {
        return this.serviceMan3;
    }

    public BusinessMan getServiceMan4() {
        return this.serviceMan4;
    }

    public String getStoreCount() {
        return this.storeCount;
    }

    public StoreInfo getStoreInfo() {
        return this.storeInfo;
    }

    public String getTxUserSig() {
        return this.txUserSig;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUsername() {
        return this.username;
    }

    public Wallet getWallet() {
        return this.wallet;
    }

    /**
     * Returns the wrapper exactly as stored, so using the result in an if or assigning it to a
     * boolean unboxes it and throws NullPointerException when the field is null.
     */
    public Boolean isIsAdmin() {
        return this.isAdmin;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBusinessMan(BusinessMan businessMan) {
        this.businessMan = businessMan;
    }

    public void setIsAdmin(Boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setModuleInfo(ModuleInfo moduleInfo) {
        this.moduleInfo = moduleInfo;
    }

    public void setMqAuthMap(MqAuthMap mqAuthMap) {
        this.mqAuthMap = mqAuthMap;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setServiceMan1(BusinessMan serviceMan1) {
        this.serviceMan1 = serviceMan1;
    }

    public void setServiceMan2(BusinessMan serviceMan2) {
        this.serviceMan2 = serviceMan2;
    }

    public void setServiceMan3(BusinessMan serviceMan3) {
        this.serviceMan3 = serviceMan3;
    }

    public void setServiceMan4(BusinessMan serviceMan4) {
        this.serviceMan4 = serviceMan4;
    }

    public void setStoreCount(String storeCount) {
        this.storeCount = storeCount;
    }

    public void setStoreInfo(StoreInfo storeInfo) {
        this.storeInfo = storeInfo;
    }

    public void setTxUserSig(String txUserSig) {
        this.txUserSig = txUserSig;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    /**
     * Prints only moduleInfo, so name, userId, wallet, mqAuthMap and the rest never appear when a
     * User is logged; an unset User prints User{moduleInfo=null}, and one whose ModuleInfo has wm
     * set to true prints User{moduleInfo=ModuleInfo{wm=true, tuan=false}}.
     */
    public String toString() {
        return "User{moduleInfo=" + this.moduleInfo + '}';
    }

    /**
     * Both flags are primitive booleans that start as false, so a fresh ModuleInfo cannot tell an
     * unset flag from one set to false, unlike the Boolean wrappers elsewhere in this file.
     */
    public static class ModuleInfo implements Serializable {
        private boolean tuan;
        private boolean wm;

        public boolean isTuan() {
            return this.tuan;
        }

        public boolean isWm() {
            return this.wm;
        }

        public void setTuan(boolean tuan) {
            this.tuan = tuan;
        }

        public void setWm(boolean wm) {
            this.wm = wm;
        }

        /**
         * Lists wm before tuan, the reverse of declaration order; a new instance prints
         * ModuleInfo{wm=false, tuan=false}.
         */
        public String toString() {
            return "ModuleInfo{wm=" + this.wm + ", tuan=" + this.tuan + '}';
        }
    }

    /**
     * Has no toString override, so printing it, or a User through it, shows Object's default class
     * name and hash text; autoConfirm is a Boolean that may be null, and status and statusText are
     * separate strings that nothing here keeps in step.
     */
    public static class StoreInfo implements Serializable {
        private Boolean autoConfirm;
        /**
         * May be null or empty; each element is a BizTimeList whose start and end may themselves
         * be null.
         */
        private List<BizTimeList> bizTimeList;
        private ContractInfo contractInfo;
        private String logo;
        private String name;
        /**
         * Uses the same ContractInfo type as contractInfo but is a separate object; either one may
         * be null while the other is set.
         */
        private ContractInfo otherPlatformInfo;
        private String qrCodeImg;
        private String status;
        private String statusText;
        private String storeId;
        private String storeType;
        private String tuanStoreType;
        private String url;

        public Boolean getAutoConfirm() {
            return this.autoConfirm;
        }

        public List<BizTimeList> getBizTimeList() {
            return this.bizTimeList;
        }

        public ContractInfo getContractInfo() {
            return this.contractInfo;
        }

        public String getLogo() {
            return this.logo;
        }

        public String getName() {
            return this.name;
        }

        public ContractInfo getOtherPlatformInfo() {
            return this.otherPlatformInfo;
        }

        public String getQrCodeImg() {
            return this.qrCodeImg;
        }

        public String getStatus() {
            return this.status;
        }

        public String getStatusText() {
            return this.statusText;
        }

        public String getStoreId() {
            return this.storeId;
        }

        public String getStoreType() {
            return this.storeType;
        }

        public String getTuanStoreType() {
            return this.tuanStoreType;
        }

        public String getUrl() {
            return this.url;
        }

        public void setAutoConfirm(Boolean autoConfirm) {
            this.autoConfirm = autoConfirm;
        }

        /**
         * Keeps the caller's list itself with no copy, so later adds or removes on that list show
         * up through getBizTimeList.
         */
        public void setBizTimeList(List<BizTimeList> bizTimeList) {
            this.bizTimeList = bizTimeList;
        }

        public void setContractInfo(ContractInfo contractInfo) {
            this.contractInfo = contractInfo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOtherPlatformInfo(ContractInfo otherPlatformInfo) {
            this.otherPlatformInfo = otherPlatformInfo;
        }

        public void setQrCodeImg(String qrCodeImg) {
            this.qrCodeImg = qrCodeImg;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStoreType(String storeType) {
            this.storeType = storeType;
        }

        public void setTuanStoreType(String tuanStoreType) {
            this.tuanStoreType = tuanStoreType;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * All four values are Strings, date included, so no date parsing or checking happens here and
     * callers must convert date themselves.
     */
    public static class ContractInfo {
        private String date;
        private String desc;
        private String status;
        private String statusText;

        public String getDate() {
            return this.date;
        }

        public String getDesc() {
            return this.desc;
        }

        public String getStatus() {
            return this.status;
        }

        public String getStatusText() {
            return this.statusText;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }
    }

    /**
     * Every amount and count is a String, so any text and null are accepted; convert before
     * adding, e.g. new BigDecimal("12.50").add(new BigDecimal("0.50")) gives 13.00, while "12.50"
     * + "0.50" gives "12.500.50".
     */
    public static class Wallet {
        /**
         * actBalance backs the ActBalance accessors; adBalance backs the AdBalance accessors.
         */
        private String actBalance;
        private String adBalance;
        private String settleAmount;
        private String todayIncome;
        private String todayOrder;
        private String todayVisit;
        private String tuanSettleAmount;

        public String getActBalance() {
            return this.actBalance;
        }

        /**
         * Returns adBalance, which is kept separately from actBalance.
         */
        public String getAdBalance() {
            return this.adBalance;
        }

        public String getSettleAmount() {
            return this.settleAmount;
        }

        public String getTodayIncome() {
            return this.todayIncome;
        }

        public String getTodayOrder() {
            return this.todayOrder;
        }

        public String getTodayVisit() {
            return this.todayVisit;
        }

        public String getTuanSettleAmount() {
            return this.tuanSettleAmount;
        }

        public void setActBalance(String actBalance) {
            this.actBalance = actBalance;
        }

        /**
         * Sets adBalance. It does not change actBalance, so the two setters can hold different
         * values.
         */
        public void setAdBalance(String adBalance) {
            this.adBalance = adBalance;
        }

        public void setSettleAmount(String settleAmount) {
            this.settleAmount = settleAmount;
        }

        public void setTodayIncome(String todayIncome) {
            this.todayIncome = todayIncome;
        }

        public void setTodayOrder(String todayOrder) {
            this.todayOrder = todayOrder;
        }

        public void setTodayVisit(String todayVisit) {
            this.todayVisit = todayVisit;
        }

        public void setTuanSettleAmount(String tuanSettleAmount) {
            this.tuanSettleAmount = tuanSettleAmount;
        }
    }

    /**
     * Serves as the type of businessMan and of serviceMan1 to serviceMan4 in User; contactList
     * holds zero or more ContactList entries and may also be null.
     */
    public static class BusinessMan {
        private String avatar;
        private List<ContactList> contactList;
        private String name;
        private String workDate;

        /**
         * Static nested, so it can be built without a BusinessMan instance as new
         * BusinessMan.ContactList(); type is a free String with no fixed set of values checked
         * here.
         */
        public static class ContactList {
            private String name;
            private String type;
            private String value;

            public String getName() {
                return this.name;
            }

            public String getType() {
                return this.type;
            }

            public String getValue() {
                return this.value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Wraps each value in single quotes and prints null as 'null'; name "A", type "t" and
             * value "v" give ContactList{name='A', type='t', value='v'}.
             */
            public String toString() {
                return "ContactList{name='" + this.name + '\'' + ", type='" + this.type + '\'' + ", value='" + this.value + '\'' + '}';
            }
        }

        public String getAvatar() {
            return this.avatar;
        }

        public List<ContactList> getContactList() {
            return this.contactList;
        }

        public String getName() {
            return this.name;
        }

        public String getWorkDate() {
            return this.workDate;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Stores the caller's list reference directly, so changes the caller makes to that list
         * afterwards are seen through getContactList.
         */
        public void setContactList(List<ContactList> contactList) {
            this.contactList = contactList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setWorkDate(String workDate) {
            this.workDate = workDate;
        }

        /**
         * Leaves out avatar and prints contactList through List.toString, which calls each entry's
         * toString, e.g. BusinessMan{workDate='x', name='y', contactList=[ContactList{name='A',
         * type='t', value='v'}]}; a null list prints as contactList=null.
         */
        public String toString() {
            return "BusinessMan{workDate='" + this.workDate + '\'' + ", name='" + this.name + '\'' + ", contactList=" + this.contactList + '}';
        }
    }

    /**
     * Nine String fields with no toString override, so printing an instance shows only the default
     * class-and-hash text and not the field values; port is also a String, so numeric use needs
     * Integer.parseInt, which throws NumberFormatException on null or text such as "abc".
     */
    public static class MqAuthMap {
        private String accessKey;
        private String clientId;
        private String groupId;
        private String host;
        private String instanceId;
        private String password;
        private String port;
        private String rootTopic;
        private String username;

        public String getAccessKey() {
            return this.accessKey;
        }

        public String getClientId() {
            return this.clientId;
        }

        public String getGroupId() {
            return this.groupId;
        }

        public String getHost() {
            return this.host;
        }

        public String getInstanceId() {
            return this.instanceId;
        }

        public String getPassword() {
            return this.password;
        }

        public String getPort() {
            return this.port;
        }

        public String getRootTopic() {
            return this.rootTopic;
        }

        public String getUsername() {
            return this.username;
        }

        public void setAccessKey(String accessKey) {
            this.accessKey = accessKey;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setInstanceId(String instanceId) {
            this.instanceId = instanceId;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public void setRootTopic(String rootTopic) {
            this.rootTopic = rootTopic;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * start and end are Integer wrappers, so either may be null, and int s = getStart() then
     * throws NullPointerException on unboxing; nothing here checks that start is less than end.
     */
    public static class BizTimeList {
        private Integer end;
        private Integer start;

        public Integer getEnd() {
            return this.end;
        }

        public Integer getStart() {
            return this.start;
        }

        public void setEnd(Integer end) {
            this.end = end;
        }

        public void setStart(Integer start) {
            this.start = start;
        }
    }
}
