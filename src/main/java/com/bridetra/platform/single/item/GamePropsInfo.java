/*
 * Holds one purchasable item as plain strings: its id, price, title, caller data and an optional
 * third-party pay value.
 */
package com.bridetra.platform.single.item;

/**
 * The goods a player pays for in the pay centre.
 */
public class GamePropsInfo {
    private String propsId;
    private String price;
    private String title;
    private String userData;
    private String thirdPay;

    public GamePropsInfo(String propsId, String price, String title, String userData) {
        this.propsId = propsId;
        this.price = price;
        this.title = title;
        this.userData = userData;
    }

    /**
     * This value is not set by the constructor, so it stays null until this is called.
     */
    public void setThirdPay(String thirdPay) {
        this.thirdPay = thirdPay;
    }
}
