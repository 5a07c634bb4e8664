// Stand-in for the QuickGame sign-in and payment SDK (no registry serves it): one order.
package com.quickgame.android.sdk.bean;

public class QGOrderInfo {
    private String mOrderSubject;
    private String mProductOrderId;
    private String mExtrasParams;
    private String mGoodsId;
    private float mAmount;
    private String mSuggestCurrency;
    private String mSkuType;

    public void setOrderSubject(String orderSubject) {
        mOrderSubject = orderSubject;
    }

    public void setProductOrderId(String productOrderId) {
        mProductOrderId = productOrderId;
    }

    public String getProductOrderId() {
        return mProductOrderId;
    }

    public void setExtrasParams(String extrasParams) {
        mExtrasParams = extrasParams;
    }

    public void setGoodsId(String goodsId) {
        mGoodsId = goodsId;
    }

    public String getGoodsId() {
        return mGoodsId;
    }

    public void setAmount(float amount) {
        mAmount = amount;
    }

    public float getAmount() {
        return mAmount;
    }

    public void setSuggestCurrency(String suggestCurrency) {
        mSuggestCurrency = suggestCurrency;
    }

    public void setSkuType(String skuType) {
        mSkuType = skuType;
    }

    public String getSkuType() {
        return mSkuType;
    }
}
