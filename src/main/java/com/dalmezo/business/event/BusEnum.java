/*
 * Enumerates event kinds, each tied to a fixed integer code returned by getValue. The codes are
 * unique but not contiguous: 0 through 9, then 22 through 58.
 */
package com.dalmezo.business.event;

public enum BusEnum {
    //finish page
    FINISH(0),
    TOP(1),
    REFRESH_DATE(2),
    REFRESH_COUNT(3),
    REFRESH_COUNT_GOOD(4),
    REFRESH_TIME(5),
    ADD_CHANGE_MAIN_STANDARD(6),
    SAVE_STANDARDS(7),
    DELETE(8),
    REFRESH_AUTO(9),
    /**
     * Codes jump from 9 to 22 here, so ordinal() and getValue() diverge from this point on.
     */
    PUSH(22),
    JUMP(23),
    COUNT(24),
    JPUSHID(25),
    ALERT(26),
    CONNECT(27),
    REFRESHWEB(28),
    GOTOSUCCESSWEB(29),
    RED_MESSAGE(30),
    REMOVE(31),
    PARTNER(32),
    CHANGE(33),
    NEW_CANCEL(34),
    ORDER_COPY(35),
    REFRESH_PRODUCT_HEARD(36),
    ORDER_END(37),
    REFUND_SUC(38),
    REFRESH_ORDER(39),
    REFRESH_TIME2(40),
    DURATION_UP(41),
    DURATION_DEL(42),
    DURATION_ADD(43),
    DURATION_BATCH(44),
    REFRESH_COUNT_GOOD2(45),
    REFRESH_PRODUCT_TYPE(46),
    REFRESH_PRODUCT_CLASS(47),
    REFRESH_SPECIAL(48),
    REFRESH_TIME3(49),
    INIT_SERVICE(50),
    TUAN_REFUND(51),
    TUAN_ORDER(52),
    REFRESH_STORE(53),
    REFRESH_COMMENT(54),
    REFRESH_STATE (55),
    MANAGE_OVER(56),
    MANAGE_FLOW(57),

    //刷新事件
    EVENT_REFRESH(58);

    /**
     * Use this explicit code, not ordinal(), wherever the number itself matters; reordering
     * constants changes ordinals but not these values.
     */
    private int value;

    BusEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
