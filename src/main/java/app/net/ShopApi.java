/*
 * Declares, for Retrofit, every HTTP call the app makes to its back end. Each method pairs an HTTP
 * verb and a relative path with one way of sending its arguments: query string, path segment,
 * URL-encoded form or a converted request body. It also names the type the reply is decoded into.
 * Retrofit builds the implementation at runtime from these annotations, so nothing here holds
 * state, and the interface itself imposes no order on the calls. Every method except the two Excel
 * exports wraps its reply in CodeBean and hands it back as an RxJava Observable. Several endpoints
 * are declared more than once, with different argument or result types.
 */
package app.net;

import io.reactivex.Observable;

import com.dalmezo.business.bean.ADEntity;
import com.dalmezo.business.bean.AccessForWm;
import com.dalmezo.business.bean.AccountEntity;
import com.dalmezo.business.bean.AccountInfoEntity;
import com.dalmezo.business.bean.ActiveEntity;
import com.dalmezo.business.bean.AdListBean;
import com.dalmezo.business.bean.AppealDetEntity;
import com.dalmezo.business.bean.AppealEntity;
import com.dalmezo.business.bean.ApplyCount;
import com.dalmezo.business.bean.AssConEntity;
import com.dalmezo.business.bean.AssistanceEntity;
import com.dalmezo.business.bean.AttrsInventoryBean;
import com.dalmezo.business.bean.BillEntity;
import com.dalmezo.business.bean.CashCheckEntity;
import com.dalmezo.business.bean.CashCodeEntity;
import com.dalmezo.business.bean.CateGory;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.CheckListEntity;
import com.dalmezo.business.bean.CheckRecordEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.CommentDetailEntity;
import com.dalmezo.business.bean.CommentEntity;
import com.dalmezo.business.bean.CommonEntity;
import com.dalmezo.business.bean.ConfigEntity;
import com.dalmezo.business.bean.CouponDetailEntity;
import com.dalmezo.business.bean.CouponEntity;
import com.dalmezo.business.bean.CouponPrintEntity;
import com.dalmezo.business.bean.DayFinancialInfoEntity;
import com.dalmezo.business.bean.DayOrderEntity;
import com.dalmezo.business.bean.DiscountRule;
import com.dalmezo.business.bean.EventGift2Entity;
import com.dalmezo.business.bean.EventGiftDetEntity;
import com.dalmezo.business.bean.EventGiftEntity;
import com.dalmezo.business.bean.FoodDataEntity;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.GoodsDetEntity;
import com.dalmezo.business.bean.GoodsListEntity;
import com.dalmezo.business.bean.GroupComDetEntity;
import com.dalmezo.business.bean.GroupComEntity;
import com.dalmezo.business.bean.GroupDataEntity;
import com.dalmezo.business.bean.GroupManageEntity;
import com.dalmezo.business.bean.GroupShopEntity;
import com.dalmezo.business.bean.HeadEntity;
import com.dalmezo.business.bean.IncomeEntity;
import com.dalmezo.business.bean.InitForm;
import com.dalmezo.business.bean.ManageCustomerEntity;
import com.dalmezo.business.bean.ManageCustomerPreEntity;
import com.dalmezo.business.bean.ManageCustomerReEntity;
import com.dalmezo.business.bean.ManageFlowEntity;
import com.dalmezo.business.bean.ManageServiceEntity;
import com.dalmezo.business.bean.MapEntity;
import com.dalmezo.business.bean.MarketEntity;
import com.dalmezo.business.bean.MarketRecordEntity;
import com.dalmezo.business.bean.MenuDetEntity;
import com.dalmezo.business.bean.MenuListEntity;
import com.dalmezo.business.bean.MenuManEntity;
import com.dalmezo.business.bean.MessageEntity;
import com.dalmezo.business.bean.OSSBean;
import com.dalmezo.business.bean.OrderAppealBean;
import com.dalmezo.business.bean.OrderDetail;
import com.dalmezo.business.bean.OrderEntity;
import com.dalmezo.business.bean.OrderListEntity;
import com.dalmezo.business.bean.OrderPrintEntity;
import com.dalmezo.business.bean.OrderSlotDataEntity;
import com.dalmezo.business.bean.PeerAnalysisEntity;
import com.dalmezo.business.bean.PeerContentEntity;
import com.dalmezo.business.bean.PickupDisEntity;
import com.dalmezo.business.bean.PlatformEntity;
import com.dalmezo.business.bean.PollingBean;
import com.dalmezo.business.bean.PrintRefundBean;
import com.dalmezo.business.bean.PrinterDeviceEntity;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.ProductSearchEntity;
import com.dalmezo.business.bean.PromoteBean;
import com.dalmezo.business.bean.PromotionDetailEntity;
import com.dalmezo.business.bean.PromotionEntity;
import com.dalmezo.business.bean.RankEntity;
import com.dalmezo.business.bean.ReconiliationBean;
import com.dalmezo.business.bean.RefundHandleBean;
import com.dalmezo.business.bean.RefundInfoBean;
import com.dalmezo.business.bean.SelectProductBean;
import com.dalmezo.business.bean.ShopDecBean;
import com.dalmezo.business.bean.StatueCount;
import com.dalmezo.business.bean.StockInfoEntity;
import com.dalmezo.business.bean.StoreDetailEntity;
import com.dalmezo.business.bean.StoreEntity;
import com.dalmezo.business.bean.SummaryBean;
import com.dalmezo.business.bean.SwapDetailEntity;
import com.dalmezo.business.bean.SwapEntity;
import com.dalmezo.business.bean.TodayDataEntity;
import com.dalmezo.business.bean.Token;
import com.dalmezo.business.bean.UnreadInfoEntity;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.bean.VersionBean;
import com.dalmezo.business.bean.WalletInfoEntity;
import com.dalmezo.business.bean.WmSummaryEntity;
import com.dalmezo.business.bean.params.ADParam;
import com.dalmezo.business.bean.params.AccountParams;
import com.dalmezo.business.bean.params.Appeal2Param;
import com.dalmezo.business.bean.params.AppealInfo;
import com.dalmezo.business.bean.params.AppealParam;
import com.dalmezo.business.bean.params.AssistanceParam;
import com.dalmezo.business.bean.params.AttrsParam;
import com.dalmezo.business.bean.params.BugGiveParam;
import com.dalmezo.business.bean.params.CancelParam;
import com.dalmezo.business.bean.params.CashCodeParam;
import com.dalmezo.business.bean.params.ChangeEntity;
import com.dalmezo.business.bean.params.CheckRecordParam;
import com.dalmezo.business.bean.params.CouponParams;
import com.dalmezo.business.bean.params.GiveParams;
import com.dalmezo.business.bean.params.GoodsDetParam;
import com.dalmezo.business.bean.params.GoodsInfoEntity;
import com.dalmezo.business.bean.params.GoodsInfoParams;
import com.dalmezo.business.bean.params.GroupShopParam;
import com.dalmezo.business.bean.params.IssuanceParam;
import com.dalmezo.business.bean.params.MarketParam;
import com.dalmezo.business.bean.params.MenuDetParam;
import com.dalmezo.business.bean.params.MenuManParam;
import com.dalmezo.business.bean.params.OrderAppealParam;
import com.dalmezo.business.bean.params.PeerAnalysisParam;
import com.dalmezo.business.bean.params.PeerTackParam;
import com.dalmezo.business.bean.params.PromotionParams;
import com.dalmezo.business.bean.params.RefundHandleParam;
import com.dalmezo.business.bean.params.RevokeCodeParam;
import com.dalmezo.business.bean.params.ShopDecParam;
import com.dalmezo.business.bean.params.SortEntity;
import com.dalmezo.business.bean.params.StoreDetailParam;
import com.dalmezo.business.bean.params.SwapParam;

import okhttp3.ResponseBody;

import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * None of the paths starts with a slash, so each one resolves under the path of the base URL given
 * to the Retrofit builder. A leading slash would replace that base path instead. The interface has
 * no fields and no default methods, so a proxy from Retrofit.create carries only what the Retrofit
 * instance was built with.
 */
public interface ShopApi {

    /**
     * The argument is sent as configKey=value in the query string. If config is null, Retrofit
     * leaves the parameter out instead of failing, so the request reaches the server with no key
     * at all.
     */
    @GET("v1/common/getConfig")
    Observable<CodeBean<List<String>>> getConfigValues(@Query("configKey") String config);

    @GET("v1/common/getAliOSSConfiguration/{source}")
    Observable<CodeBean<OSSBean>> getOssConfig(@Path("source") String source);

    /**
     * [获取公钥]
     */
    @GET("authentication/publicKey")
    Observable<CodeBean<String>> getPublicKey();

    /**
     * [登录]
     */
    @FormUrlEncoded
    @POST("authentication/form")
    Observable<CodeBean<Token>> loginByForm(@FieldMap Map<String, Object> params);

    @GET("authentication/logout")
    Observable<CodeBean> logout(@QueryMap Map<String, Object> params);

    /**
     * [获取用户信息]
     */
    @GET("v1/user/infoV2")
    Observable<CodeBean<User>> getUserInfo(@QueryMap Map<String, Object> params);

    /**
     * No arguments are sent, unlike getUserInfo, so every call issues an identical request; the
     * reply is decoded as AccessForWm.
     */
    @GET("v1/user/accessV2")
    Observable<CodeBean<AccessForWm>> getUserAccess();

    /**
     * [获取店铺信息]
     */
    @GET("v2/wm/store/current")
    Observable<CodeBean<StoreDetailEntity>> getCurrentStore();

    /**
     * [获取商店订单分页]
     */
    @GET("v2/wm/order/page")
    Observable<CodeBean<OrderEntity>> getOrderPage(@QueryMap Map<String, Object> params);

    /**
     * This count, getUnconfirmedCount and getOrderPage are three independent requests. Nothing
     * here ties them to one moment, so their numbers can differ if orders change between calls.
     */
    @GET("v2/wm/order/statusCount")
    Observable<CodeBean<StatueCount>> getStatusCount();

    /**
     * The payload is a boxed Integer, so it can come back null. Unboxing it straight into an int
     * would then throw NullPointerException.
     */
    @GET("v2/wm/order/unconfirmedCount")
    Observable<CodeBean<Integer>> getUnconfirmedCount();

    @GET("v2/wm/comment/getComment")
    Observable<CodeBean<CommentEntity>> getCommentListNew(@QueryMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("v2/wm/order/callRider")
    Observable<CodeBean<OrderEntity.Order>> callRider(@FieldMap Map<String, Object> params);

    /**
     * Same form-and-single-order shape as callRider. Because the reply is one Order, a caller can
     * replace one row of a list it already holds without reloading the page.
     */
    @FormUrlEncoded
    @POST("v2/wm/order/changeShippingStatus")
    Observable<CodeBean<OrderEntity.Order>> changeShippingStatus(@FieldMap Map<String, Object> params);

    /**
     * Only a bare CodeBean comes back, with no updated entity. A caller that needs the new state
     * of the swap goods has to request them again, for example through getSwapList.
     */
    @FormUrlEncoded
    @POST("v2/wm/activity/delSwapGoods")
    Observable<CodeBean> swapGoodDelete(@FieldMap Map<String, Object> params);


    /**
     * Status changes for swap goods also return only the wrapper, so the current status has to be
     * read back separately.
     */
    @FormUrlEncoded
    @POST("v2/wm/activity/changeSwapGoodsStatus")
    Observable<CodeBean> swapGoodChangeStatus(@FieldMap Map<String, Object> params);


    /**
     * Voucher status change and voucherDelete below use the same form pattern; getVouchers is the
     * matching read of vouchers.
     */
    @FormUrlEncoded
    @POST("v2/wm/activity/upVoucherStatus")
    Observable<CodeBean> voucherUpStatus(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/wm/activity/delVoucher")
    Observable<CodeBean> voucherDelete(@FieldMap Map<String, Object> params);

    /**
     * [获取订单信息]
     */
    @GET("v2/wm/order/detail/{id}")
    Observable<CodeBean<OrderEntity.Order>> getOrderDetail(@Path("id") String id);

    /**
     * orderId fills the path. The reply has the same OrderEntity.Order type as getOrderDetail, so
     * one model class serves both.
     */
    @GET("v2/wm/order/zqInfo/{orderId}")
    Observable<CodeBean<OrderEntity.Order>> getZqInfo(@Path("orderId") String orderId);

    /**
     * Like every map-based GET here, the map entries become the query string. An empty map sends
     * the bare path with no parameters.
     */
    @GET("v2/wm/settle/dateItems")
    Observable<CodeBean<List<DayOrderEntity>>> getDayOrders(@QueryMap Map<String, Object> paras);

    /**
     * 获取订单售后
     */
    @GET("v2/wm/order/back/detail/{backId}")
    Observable<CodeBean<RefundInfoBean>> getRefundInfo(@Path("backId") String id);

    /**
     * Takes no key and returns one ConfigEntity, unlike getConfigValues, which asks a different
     * path for the list of strings under one key.
     */
    @GET("v1/common/config")
    Observable<CodeBean<ConfigEntity>> getCommonConfig();

    /**
     * 获取日结算详情
     */
    @GET("v2/wm/settle/itemDetail/{itemId}")
    Observable<CodeBean<DayFinancialInfoEntity>> getFinancialInfo(@Path("itemId") String id);

    /**
     * 获取日结算订单详情
     */
    @GET("v2/wm/settle/detail/{settleId}")
    Observable<CodeBean<OrderDetail>> getSettleOrderDetail(@Path("settleId") String id);

    /**
     * 获取打印数据
     */
    @GET("v2/wm/order/printInfo/{orderId}")
    Observable<CodeBean<OrderPrintEntity>> getOrderPrintInfo(@Path("orderId") String id);

    /**
     * 打印订单
     */
    @POST("v2/wm/order/print/{orderId}")
    Observable<CodeBean> orderPrint(@Path("orderId") String orderId);

    /**
     * 接单
     */
    @FormUrlEncoded
    @POST("v2/wm/order/confirm")
    Observable<CodeBean<OrderEntity.Order>> orderConfirm(@FieldMap Map<String, Object> params);

    /**
     * 取消订单
     */
    @POST("v2/wm/order/cancel")
    Observable<CodeBean> orderCancel(@Body CancelParam cancelParam);

    @POST("v2/wm/order/changeSelfShipping/{orderId}")
    Observable<CodeBean<OrderEntity.Order>> changeSelfPickup(@Path("orderId") String orderId);

    /**
     * The whole StoreDetailParam is serialized by the converter the Retrofit instance was built
     * with. The reply is decoded as StoreDetailEntity, the same type getCurrentStore returns.
     */
    @POST("v2/wm/store/save")
    Observable<CodeBean<StoreDetailEntity>> saveStore(@Body StoreDetailParam storeDetailParam);

    /**
     * The parameter's Java name has no effect on the request; only the map's keys and values
     * become form fields.
     */
    @FormUrlEncoded
    @POST("authentication/resetPassword")
    Observable<CodeBean<String>> resetPassword(@FieldMap Map<String, Object> db_password);

    /**
     * 更新店铺状态
     */
    @POST("v2/wm/store/changeStatus/{status}")
    Observable<CodeBean<String>> updateStoreStatus(@Path("status") String status);

    /**
     * The status string is the last path segment and the POST body is empty; only the CodeBean
     * wrapper comes back.
     */
    @POST("v2/wm/store/barrage/{status}")
    Observable<CodeBean> setBarrageStatus(@Path("status") String status);

    /**
     * Month-level bill data decoded as BillEntity. getTuanMonthOrder asks the parallel path under
     * the tuan prefix for the same type.
     */
    @GET("v2/wm/settle/monthOrder")
    Observable<CodeBean<BillEntity>> getBillList(@QueryMap Map<String, Object> params);

    @GET("v2/wm/category/list")
    Observable<CodeBean<List<CategoryEntity>>> getCategories();

    /**
     * Lives under the v1/company prefix rather than v2/wm and takes no arguments, so the store
     * list is not filtered by the caller.
     */
    @GET("v1/company/allStores")
    Observable<CodeBean<List<StoreEntity>>> getAllStores();

    /**
     * The list of strings is the converted request body and is sent in list order, so the position
     * of each entry is what the request carries.
     */
    @POST("v2/wm/category/saveSort")
    Observable<CodeBean> saveCategorySort(@Body List<String> list);

    /**
     * Returns the whole WmSummaryEntity. Its nested GoodsDataBean type is also what sumGoodsData
     * returns as a list.
     */
    @GET("v2/wm/statistic/summary")
    Observable<CodeBean<WmSummaryEntity>> getWmSummary(@QueryMap Map<String, Object> params);

    /**
     * Sits under the tuan prefix and takes no parameters, unlike the v2/wm statistics calls around
     * it, which all take a query map.
     */
    @GET("tuan/order/sumData")
    Observable<CodeBean<GroupDataEntity>> getGroupSumData();

    /**
     * 获取汇总
     */
    @GET("v2/wm/statistic/sumServiceData")
    Observable<CodeBean<ManageServiceEntity>> getServiceSummaryData(@QueryMap Map<String, Object> paras);

    /**
     * 获取流量统计
     */
    @GET("v2/wm/statistic/flowData")
    Observable<CodeBean<ManageFlowEntity>> getFlowData(@QueryMap Map<String, Object> paras);

    /**
     * 获取顾客统计订单
     */
    @GET("v2/wm/statistic/customerOrderData")
    Observable<CodeBean<ManageCustomerEntity>> getCustomerOrderData(@QueryMap Map<String, Object> paras);

    /**
     * 获取顾客复购
     */
    @GET("v2/wm/statistic/customerReBuyData")
    Observable<CodeBean<ManageCustomerReEntity>> getCustomerReBuyData(@QueryMap Map<String, Object> paras);

    /**
     * 获取顾客频次
     */
    @GET("v2/wm/statistic/customerFreqData")
    Observable<CodeBean<ManageCustomerPreEntity>> getCustomerFreqData(@QueryMap Map<String, Object> paras);

    /**
     * 获取顾客留存
     */
    @GET("v2/wm/statistic/sumCustomerPreserveData")
    Observable<CodeBean<ManageCustomerPreEntity>> getCustomerPreData(@QueryMap Map<String, Object> paras);

    /**
     * 获取时段分析
     */
    @GET("v2/wm/statistic/orderTimeSlotData")
    Observable<CodeBean<List<OrderSlotDataEntity>>> orderTimeSlotData(@QueryMap Map<String, Object> paras);

    /**
     * The amount and distance breakdowns below share OrderSlotDataEntity lists with
     * orderTimeSlotData, so only the path tells the three apart.
     */
    @GET("v2/wm/statistic/orderAmountData")
    Observable<CodeBean<List<OrderSlotDataEntity>>> orderAmountSlotData(@QueryMap Map<String, Object> paras);

    @GET("v2/wm/statistic/orderDistanceData")
    Observable<CodeBean<List<OrderSlotDataEntity>>> orderDistanceSlotData(@QueryMap Map<String, Object> paras);

    @GET("v2/wm/goods/foodAllData")
    Observable<CodeBean<FoodDataEntity>> getFoodAllData(@QueryMap Map<String, Object> paras);

    /**
     * Decodes into a list of WmSummaryEntity.GoodsDataBean, the nested type of getWmSummary's
     * reply, so the same item model serves both calls.
     */
    @GET("v2/wm/statistic/sumGoodsData")
    Observable<CodeBean<List<WmSummaryEntity.GoodsDataBean>>> sumGoodsData(@QueryMap Map<String, Object> paras);


    /**
     * The rank is read from the store/es path. getTuanTimeRankByMchId asks the tuan store path and
     * decodes into the same RankEntity.
     */
    @GET("v2/wm/store/es/getTimeRankByMchId")
    Observable<CodeBean<RankEntity>> getTimeRankByMchId(@QueryMap Map<String, Object> paras);

    @GET("v2/wm/goods/retailMenus")
    Observable<CodeBean<ProductEntity>> getRetailMenus(@QueryMap Map<String, Object> paras);

    /**
     * getRetailMenus returns a whole ProductEntity, while this returns only a list of its nested
     * Product items.
     */
    @GET("v2/wm/goods/retailData")
    Observable<CodeBean<List<ProductEntity.Product>>> getRetailData(@QueryMap Map<String, Object> paras);

    /**
     * Takes no parameters and returns only the nested MenuBean list, a lighter reply than
     * getRetailMenus.
     */
    @GET("v2/wm/goods/retailSimpleMenus")
    Observable<CodeBean<List<ProductEntity.MenuBean>>> getRetailSimpleMenus();

    /**
     * Page and search both decode into List<Good>. The map decides paging or search terms; this
     * interface fixes neither.
     */
    @GET("v2/wm/goods/retailPage")
    Observable<CodeBean<List<Good>>> getRetailPage(@QueryMap Map<String, Object> paras);

    @GET("v2/wm/goods/retailSearch")
    Observable<CodeBean<List<Good>>> getRetailSearch(@QueryMap Map<String, Object> paras);

    /**
     * getRetailSelectMenus returns SelectProductBean, while getRetailSelectData returns items of
     * FoodDataEntity.Product, a different nested type from getRetailData's ProductEntity.Product.
     */
    @GET("v2/wm/goods/retailSelectMenus")
    Observable<CodeBean<SelectProductBean>> getRetailSelectMenus(@QueryMap Map<String, Object> paras);

    @GET("v2/wm/goods/retailSelectData")
    Observable<CodeBean<List<FoodDataEntity.Product>>> getRetailSelectData(@QueryMap Map<String, Object> paras);

    /**
     * Reads StockInfoEntity for one goods id. changeStock sends a list of its nested Stock entries
     * back, so a caller can edit what it read and post it.
     */
    @GET("v2/wm/goods/stockInfo/{goodsId}")
    Observable<CodeBean<StockInfoEntity>> getStockInfo(@Path("goodsId") String goodsId);

    /**
     * The list of Stock objects is the converted body, with no goods id in the path; any id has to
     * travel inside the entries. The reply is a Good.
     */
    @POST("v2/wm/goods/changeStock")
    Observable<CodeBean<Good>> changeStock(@Body List<StockInfoEntity.Stock> stocks);

    /**
     * ChangeEntity is sent as the converted body rather than form fields, and the changed goods
     * come back as a Good.
     */
    @POST("v2/wm/goods/changeStatus")
    Observable<CodeBean<Good>> changeWmGoodsStatus(@Body ChangeEntity entity);

    /**
     * 保存商品信息
     */
    @POST("v2/wm/goods/save")
    Observable<CodeBean> saveGood(@Body GoodsInfoParams entity);

    /**
     * parentId goes in the query string. A null value drops the parameter, so the request then
     * asks for children with no parent given.
     */
    @GET("v2/wm/category/retailChildren")
    Observable<CodeBean<List<CategoryEntity>>> retailChildren(@Query("parentId") String parentId);

    /**
     * 获取商品详细信息
     */
    @GET("v2/wm/goods/info/{id}")
    Observable<CodeBean<GoodsInfoEntity>> getGoodInfo(@Path("id") String goodId);

    /**
     * 获取分类
     */
    @GET("v2/wm/category/retailList")
    Observable<CodeBean<List<CategoryEntity>>> getRetailCategoryList();

    /**
     * 获取分类
     */
    @GET("v2/wm/category/selectList")
    Observable<CodeBean<List<CategoryEntity>>> getProductCats2();

    /**
     * 保存分类
     */
    @POST("v2/wm/category/save")
    Observable<CodeBean<CategoryEntity>> saveCategory(@Body Map<String, Object> params);

    /**
     * 删除分类
     */
    @FormUrlEncoded
    @POST("v2/wm/category/delete")
    Observable<CodeBean> deleteProductCat(@FieldMap Map<String, Object> params);

    /**
     * 获取消息
     */
    @GET("v2/message/page")
    Observable<CodeBean<List<MessageEntity>>> getMessages(@QueryMap Map<String, Object> params);

    /**
     * 删除单挑消息
     */
    @FormUrlEncoded
    @POST("v2/message/delete")
    Observable<CodeBean> deleteMessage(@FieldMap Map<String, Object> paras);

    /**
     * A bodyless POST with no parameters, so it cannot be narrowed to particular messages.
     * Retrofit supplies the empty request body.
     */
    @POST("v2/message/clear")
    Observable<CodeBean> clear();


    /**
     * Reads the counts as UnreadInfoEntity. getCacheUnreadMsg and delCacheUnreadMsg work on a
     * separate cacheUnreadMsg path under the same v2/message prefix.
     */
    @GET("v2/message/getUnreadInfo")
    Observable<CodeBean<UnreadInfoEntity>> unread();

    /**
     * 检查版本
     */
    @Headers("source:android")
    @GET("v1/common/mchCheckVersion")
    Observable<CodeBean<VersionBean>> checkVersion(@QueryMap Map<String, Object> paras);


    /**
     * 设置保存
     */
    @FormUrlEncoded
    @POST("v2/wm/store/setAutoConfirmOrder")
    Observable<CodeBean> setAutoOrder(@FieldMap Map<String, Object> params);

    /**
     * The platform and marketing families below mirror each other: a page of PlatformEntity, an
     * apply list of ActiveEntity, an ApplyCount and a list of HeadEntity headers. They differ only
     * in path prefix.
     */
    @GET("v2/wm/activity/platform/page")
    Observable<CodeBean<List<PlatformEntity>>> getPlatformPage(@QueryMap Map<String, Object> paras);

    @GET("v2/wm/activity/platform/applyList")
    Observable<CodeBean<List<ActiveEntity>>> getPlatformApplyList(@QueryMap Map<String, Object> paras);

    /**
     * No parameters. The reply type ApplyCount is shared with getMarketInfo,
     * getMarketingApplyCount, getTuanApplyCount and getTuanMarketCount.
     */
    @GET("v2/wm/activity/platform/applyCount")
    Observable<CodeBean<ApplyCount>> getPlatformApplyCount();

    @GET("v2/wm/activity/platform/applyHeaders")
    Observable<CodeBean<List<HeadEntity>>> getPlatformApplyHeader();

    /**
     * 获取申请详情
     */
    @GET("v2/wm/activity/platform/applyDetail/{applyId}")
    Observable<CodeBean> platFormApplyDetail(@Path("applyId") String applyId);

    /**
     * 取消营销申请
     */
    @POST("v2/wm/activity/platform/cancelApply/{applyId}")
    Observable<CodeBean> platFormApplyCancel(@Path("applyId") String applyId);

    /**
     * 更改申请
     */
    @POST("v2/wm/activity/platform/changeApply")
    Observable<CodeBean> platFormApplyChange(@Body Map<String, Object> params);

    /**
     * type is a path segment, so each reason type is a separate URL. The reply is a list of
     * MapEntity, the same type getCodeReason returns for the tuan prefix.
     */
    @GET("v1/common/wm/orderReasons/{type}")
    Observable<CodeBean<List<MapEntity>>> getOrderReasonsByType(@Path("type") String type);

    /**
     * Decoded as ApplyCount even though the path is myInfo, so only the fields ApplyCount declares
     * are read from the reply.
     */
    @GET("v2/wm/marketing/myInfo")
    Observable<CodeBean<ApplyCount>> getMarketInfo();


    /**
     * Marketing counterpart of getPlatformPage: same query-map paging and the same
     * List<PlatformEntity> reply.
     */
    @GET("v2/wm/marketing/page")
    Observable<CodeBean<List<PlatformEntity>>> getMarketingPage(@QueryMap Map<String, Object> paras);

    @GET("v2/wm/marketing/applyList")
    Observable<CodeBean<List<ActiveEntity>>> getMarketingApplyList(@QueryMap Map<String, Object> paras);

    @GET("v2/wm/marketing/applyCount")
    Observable<CodeBean<ApplyCount>> getMarketingApplyCount();

    @GET("v2/wm/marketing/applyHeaders")
    Observable<CodeBean<List<HeadEntity>>> getMarketingApplyHeader();

    /**
     * 取消营销申请
     */
    @POST("v2/wm/marketing/cancelApply/{applyId}")
    Observable<CodeBean> marketingApplyCancel(@Path("applyId") String applyId);

    /**
     * The reply is decoded as a single String, not an entity.
     */
    @GET("v2/wm/gift/info")
    Observable<CodeBean<String>> getCardInfo();

    @GET("v2/wm/gift/record")
    Observable<CodeBean<List<EventGiftDetEntity>>> getRecord(@QueryMap Map<String, Object> map);

    /**
     * Same query map style as getRecord, but the newRecord path decodes into one EventGift2Entity
     * instead of a list of EventGiftDetEntity.
     */
    @GET("v2/wm/gift/newRecord")
    Observable<CodeBean<EventGift2Entity>> getRecordNew(@QueryMap Map<String, Object> map);

    @GET("v2/wm/gift/type")
    Observable<CodeBean<List<EventGiftEntity>>> getTypes(@QueryMap Map<String, Object> map);

    /**
     * Combines a path parameter with a converted body: goodsId selects the goods in the URL, and
     * the list of AttrsParam is serialized as the body.
     */
    @POST("v2/wm/goods/savePropStockInfo/{goodsId}")
    Observable<CodeBean> savePropStockInfo(@Path("goodsId") String id, @Body List<AttrsParam> list);

    /**
     * Read side for the same goods id, returning AttrsInventoryBean from the propInfo path.
     */
    @GET("v2/wm/goods/propInfo/{goodsId}")
    Observable<CodeBean<AttrsInventoryBean>> getProp(@Path("goodsId") String goodsId);

    /**
     * 获取图片
     */
    @GET("v2/wm/goods/searchGoodsGallery")
    Observable<CodeBean<List<String>>> queryPic(@QueryMap Map<String, Object> map);


    /**
     * The wallet page and getIncome share the v1/wallet/actBalance prefix; getIncome returns one
     * IncomeEntity, while this returns a page of WalletInfoEntity.
     */
    @GET("v1/wallet/actBalance/page")
    Observable<CodeBean<List<WalletInfoEntity>>> getWalletPage(@QueryMap Map<String, Object> map);

    @GET("v1/wallet/actBalance/sumIndexData")
    Observable<CodeBean<IncomeEntity>> getIncome(@QueryMap Map<String, Object> map);

    /**
     * Takes no arguments and returns one ADEntity, so paging is not controlled from here.
     */
    @GET("v2/wm/store/ad/page")
    Observable<CodeBean<ADEntity>> getADPage();


    /**
     * Deletion and the status check below are form posts whose only result is the CodeBean
     * wrapper. getADPage must be called again to see the effect.
     */
    @FormUrlEncoded
    @POST("v2/wm/store/ad/delete")
    Observable<CodeBean> deleteAD(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("v2/wm/store/ad/checkStatus")
    Observable<CodeBean> checkADStatus(@FieldMap Map<String, Object> map);

    /**
     * 提交广告数据
     */
    @POST("v2/wm/store/ad/save")
    Observable<CodeBean> saveADInfo(@Body ADParam adParam);

    /**
     * key is sent in the query string and omitted when null; the reply is a list of AdListBean.
     */
    @GET("v2/wm/platform/ad/info")
    Observable<CodeBean<List<AdListBean>>> getAdInfo(@Query("key") String key);

    /**
     * A page of MarketRecordEntity selected by the query map. getMchVoucherConfig and
     * sendMchVoucher use the same activity prefix.
     */
    @GET("v2/wm/activity/getMchSendTaskPage")
    Observable<CodeBean<List<MarketRecordEntity>>> getMchSendTaskPage(@QueryMap Map<String, Object> paras);


    @GET("v2/wm/activity/getMchVoucherConfig")
    Observable<CodeBean<MarketEntity>> getMchVoucherConfig();

    @GET("v2/wm/activity/vouchers")
    Observable<CodeBean<CouponEntity>> getVouchers();

    /**
     * CouponParams is the converted body. The reply carries no saved entity, so getVouchers has to
     * be called to read it back.
     */
    @POST("v2/wm/activity/saveVoucher")
    Observable<CodeBean> saveVoucher(@Body CouponParams couponParams);

    @POST("v2/wm/activity/sendMchVoucher")
    Observable<CodeBean> sendMchVoucher(@Body MarketParam marketParam);

    /**
     * Read side of shareSave: AssConEntity with no arguments.
     */
    @GET("v2/wm/share/config")
    Observable<CodeBean<AssConEntity>> getConfig();

    @POST("v2/wm/share/save")
    Observable<CodeBean> shareSave(@Body AssistanceParam assistanceParam);

    @GET("v2/wm/share/list")
    Observable<CodeBean<CouponEntity>> getShareList();

    @GET("v2/wm/activity/swapList")
    Observable<CodeBean<SwapEntity>> getSwapList();

    @POST("v2/wm/goods/saveBuyGiveInfo")
    Observable<CodeBean> saveBuyGiveInfo(@Body GiveParams giveParams);

    @POST("v2/wm/goods/saveSwapInfo")
    Observable<CodeBean> saveSwapInfo(@Body SwapParam swapParam);

    @FormUrlEncoded
    @POST("v2/wm/share/del")
    Observable<CodeBean> shareDel(@FieldMap Map<String, Object> paras);

    /**
     * The same id serves two reads: share/{id} decodes into AssistanceParam, the type shareSave
     * sends, so the result can be edited and posted back. share/info/{id} decodes into
     * AssistanceEntity instead.
     */
    @GET("v2/wm/share/{id}")
    Observable<CodeBean<AssistanceParam>> getShareById(@Path("id") String id);

    /**
     * Uses the info sub-path and a different reply type from getShareById for the same id.
     */
    @GET("v2/wm/share/info/{id}")
    Observable<CodeBean<AssistanceEntity>> getShareInfo(@Path("id") String id);

    @FormUrlEncoded
    @POST("v2/wm/share/changeStatus")
    Observable<CodeBean> changeShareStatus(@FieldMap Map<String, Object> paras);

    @GET("v2/wm/share/voucher")
    Observable<CodeBean<List<CouponDetailEntity>>> getShareVoucher();

    /**
     * IssuanceParam is sent as the converted body; the Java parameter name does not matter.
     */
    @POST("v2/wm/comment/sendVoucher")
    Observable<CodeBean> sendVoucher(@Body IssuanceParam assistanceParam);

    /**
     * Form post that returns the affected OrderEntity.Order, like the other order-state actions.
     */
    @FormUrlEncoded
    @POST("v2/wm/order/pack")
    Observable<CodeBean<OrderEntity.Order>> pack(@FieldMap Map<String, Object> paras);

    /**
     * pick posts to pickupFinish and also returns the single affected order.
     */
    @FormUrlEncoded
    @POST("v2/wm/order/pickupFinish")
    Observable<CodeBean<OrderEntity.Order>> pick(@FieldMap Map<String, Object> paras);

    @GET("v2/wm/goods/foodData")
    Observable<CodeBean<ProductEntity>> getFoodData(@QueryMap Map<String, Object> paras);

    @GET("v2/wm/goods/search")
    Observable<CodeBean<ProductSearchEntity>> searchWmGoods(@QueryMap Map<String, Object> paras);


    @GET("v2/wm/goods/mainCat")
    Observable<CodeBean<List<CateGory>>> getMainCat();

    @POST("v2/wm/goods/setRecommend")
    Observable<CodeBean> setRecommend(@Body Map<String, Object> params);

    /**
     * Takes no arguments and decodes into InitForm.
     */
    @GET("v2/wm/goods/initFormData")
    Observable<CodeBean<InitForm>> getInitFormData();

    /**
     * 保存排序
     */
    @POST("v2/wm/goods/saveSort")
    Observable<CodeBean> saveGoodsSort(@Body List<SortEntity> sort);

    /**
     * Despite the parameter name sort, this is a map-shaped converted body sent to saveRecommends.
     */
    @POST("v2/wm/goods/saveRecommends")
    Observable<CodeBean> saveRecommends(@Body Map<String, Object> sort);

    /**
     * 保存排序
     */
    @POST("v2/wm/goods/retailSaveSort")
    Observable<CodeBean> retailSaveSort(@Body SortEntity sort);

    /**
     * 提交问题
     */
    @POST("v1/company/feedback/add")
    Observable<CodeBean> feedbackAdd(@Body Map<String, Object> map);

    /**
     * Same path as getPromoteInfo and getSwapDetail, with extra query parameters from the map. For
     * example, promoteId p1 with the single entry k=v requests v2/wm/goods/promoteInfo/p1?k=v.
     */
    @GET("v2/wm/goods/promoteInfo/{promoteId}")
    Observable<CodeBean<PromoteBean>> getPromoteInfoWithParams(@Path("promoteId") String promoteId, @QueryMap Map<String, Object> paras);

    /**
     * Plain form of the promoteInfo read, decoded into PromoteBean.
     */
    @GET("v2/wm/goods/promoteInfo/{promoteId}")
    Observable<CodeBean<PromoteBean>> getPromoteInfo(@Path("promoteId") String promoteId);

    /**
     * Hits the same promoteInfo path as getPromoteInfo but decodes the reply as SwapDetailEntity.
     * The caller must pick the method whose type matches what the given id returns, because the
     * converter maps fields only by the chosen type.
     */
    @GET("v2/wm/goods/promoteInfo/{promoteId}")
    Observable<CodeBean<SwapDetailEntity>> getSwapDetail(@Path("promoteId") String promoteId);

    @POST("v2/wm/goods/savePromoteInfo")
    Observable<CodeBean> savePromoteInfo(@Body BugGiveParam param);

    /**
     * cancelPromote and cancelGoodsPromoteSecond post to different paths with the same form shape.
     * Both return the affected Good.
     */
    @FormUrlEncoded
    @POST("v2/wm/goods/cancelPromote")
    Observable<CodeBean<Good>> cancelPromote(@FieldMap Map<String, Object> params);

    /**
     * Same request and reply shape as cancelPromote; only the path differs.
     */
    @FormUrlEncoded
    @POST("v2/wm/goods/cancelPromote2")
    Observable<CodeBean<Good>> cancelGoodsPromoteSecond(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v2/wm/comment/del/comment")
    Observable<CodeBean> deleteComment(@FieldMap Map<String, Object> params);

    @GET("v2/wm/comment/getOrderInfo")
    Observable<CodeBean<CommentDetailEntity>> getCommentOrderInfo(@QueryMap Map<String, Object> params);

    @GET("v2/wm/comment/getWmCommentAppeal")
    Observable<CodeBean<AppealInfo>> getWmCommentAppeal(@QueryMap Map<String, Object> paras);

    /**
     * 商家订单申诉
     */
    @POST("v2/wm/comment/appealComment")
    Observable<CodeBean> appealComment(@Body AppealParam param);

    @FormUrlEncoded
    @POST("v2/wm/comment/replyComment")
    Observable<CodeBean> replyComment(@FieldMap Map<String, Object> params);

    /**
     * 获取评论模版列表
     */
    @GET("v2/wm/comment/template/list")
    Observable<CodeBean<List<CommonEntity>>> getTemplateList();

    /**
     * Shares the template/del path with deleteCommentById. This one sends whatever fields the map
     * holds, while deleteCommentById sends the single field id.
     */
    @FormUrlEncoded
    @POST("v2/wm/comment/template/del")
    Observable<CodeBean> delTemplate(@FieldMap Map<String, Object> paras);

    /**
     * The same template delete, for callers that hold only the id.
     */
    @FormUrlEncoded
    @POST("v2/wm/comment/template/del")
    Observable<CodeBean> deleteCommentById(@Field("id") String id);

    /**
     * changeTop and closeTop post to separate paths with the same form shape, and neither returns
     * data beyond the wrapper.
     */
    @FormUrlEncoded
    @POST("v2/wm/comment/changTop")
    Observable<CodeBean> changeTop(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v2/wm/comment/closeTop")
    Observable<CodeBean> closeTop(@FieldMap Map<String, Object> map);

    /**
     * 将评论加入黑名单
     */
    @POST("v2/wm/comment/saveBlackUser")
    Observable<CodeBean> saveBlackUser(@Body PeerTackParam tackParam);

    /**
     * Uses the same PeerTackParam body type as saveBlackUser, so one object can be used to add and
     * later remove the user.
     */
    @POST("v2/wm/comment/delBlackUser")
    Observable<CodeBean> deleteBlackUser(@Body PeerTackParam tackParam);


    /**
     * Form post whose reply is decoded as Token, a type also used by loginByForm and the tuan
     * category add and edit calls.
     */
    @FormUrlEncoded
    @POST("v2/wm/comment/template/save")
    Observable<CodeBean<Token>> saveCommentTemplate(@FieldMap Map<String, Object> paras);

    /**
     * Reads the layout as ShopDecBean. saveLayoutInfo sends a ShopDecParam and gets back a String
     * payload.
     */
    @GET("v2/wm/store/getLayoutInfo")
    Observable<CodeBean<ShopDecBean>> getLayoutInfo();

    @POST("v2/wm/store/saveLayoutInfo")
    Observable<CodeBean<String>> saveLayoutInfo(@Body ShopDecParam shopDecParam);

    /**
     * The activity reads below share PromotionDetailEntity, except getPickupDiscount, which
     * returns PickupDisEntity; each one is a separate GET with no arguments.
     */
    @GET("v2/wm/activity/fullDeduct")
    Observable<CodeBean<PromotionDetailEntity>> getFullDeduct();

    @GET("v2/wm/activity/psfDeduct")
    Observable<CodeBean<PromotionDetailEntity>> getPsfDeduct();

    @GET("v2/wm/activity/fullGive")
    Observable<CodeBean<PromotionDetailEntity>> getFullGive();

    /**
     * The only activity read here with its own reply type, PickupDisEntity.
     */
    @GET("v2/wm/activity/pickupDiscount")
    Observable<CodeBean<PickupDisEntity>> getPickupDiscount();

    @GET("v2/wm/activity/collectGive")
    Observable<CodeBean<PromotionDetailEntity>> getCollectGive();

    @GET("v2/wm/activity/fullBack")
    Observable<CodeBean<PromotionDetailEntity>> getFullBack();

    @GET("v2/wm/activity/newCustomer")
    Observable<CodeBean<PromotionDetailEntity>> getNewCustomer();

    /**
     * Returns all activities as a list of PromotionEntity in one request, whereas the
     * single-activity reads above return details.
     */
    @GET("v2/wm/activity/allData")
    Observable<CodeBean<List<PromotionEntity>>> getAllData();

    /**
     * PromotionParams is the converted body; which activity is saved is decided by its contents,
     * not by the path.
     */
    @POST("v2/wm/activity/saveStoreActivity")
    Observable<CodeBean> saveStoreActivity(@Body PromotionParams promotionParams);

    @POST("v2/wm/store/es/addChangeLogAppeal")
    Observable<CodeBean> addChangeLogAppeal(@Body OrderAppealParam param);

    @GET("v2/wm/store/es/scoreChangeLogs")
    Observable<CodeBean<OrderAppealBean>> getScoreChangeLogs(@QueryMap Map<String, Object> paras);

    /**
     * 获取同行数据分析数据
     */
    @GET("v2/wm/mchMerber/getData")
    Observable<CodeBean<PeerContentEntity>> getPeerAnalysisData(@QueryMap Map<String, Object> paras);

    /**
     * Same path as getPeerAnalysisData but decoded as a list. Which method fits depends on whether
     * the query map makes the server answer with one object or an array; the wrong choice fails in
     * the converter.
     */
    @GET("v2/wm/mchMerber/getData")
    Observable<CodeBean<List<PeerContentEntity>>> getPeerAnalysisDataList(@QueryMap Map<String, Object> paras);

    /**
     * 获取同行数据分析列表
     */
    @GET("v2/wm/mchMerber/list")
    Observable<CodeBean<PeerAnalysisEntity>> getPeerAnalysisList();

    /**
     * 提交同行分析订单
     */
    @POST("v2/wm/mchMerber/submitOrder")
    Observable<CodeBean> submitPeerAnalysisOrder(@Body PeerAnalysisParam param);

    /**
     * 获取售后单
     */
    @GET("v2/wm/order/back/printInfo/{id}")
    Observable<CodeBean<PrintRefundBean>> getBackInfo(@Path("id") String id);

    /**
     * RefundHandleParam is sent as the body. getAfterSale posts the same type to the checkout path
     * and gets RefundHandleBean back, while this submit returns only the wrapper.
     */
    @POST("v2/wm/order/back/submit")
    Observable<CodeBean> orderSubmitRefund(@Body RefundHandleParam param);

    /**
     * 获取售后单
     */
    @POST("v2/wm/order/back/checkout")
    Observable<CodeBean<RefundHandleBean>> getAfterSale(@Body RefundHandleParam param);

    /**
     * 处理售后单
     */
    @FormUrlEncoded
    @POST("v2/wm/order/back/confirm")
    Observable<CodeBean<OrderEntity.Order>> confirmRefund(@FieldMap Map<String, Object> params);

    /**
     * 处理售后单
     */
    @FormUrlEncoded
    @POST("v2/wm/order/back/confirmRecStatus")
    Observable<CodeBean<OrderEntity.Order>> confirmRecStatus(@FieldMap Map<String, Object> params);

    /**
     * storeId goes in the query string and is dropped when null.
     */
    @GET("v1/store/equipment/list")
    Observable<CodeBean<List<PrinterDeviceEntity>>> getDeviceList(@Query("storeId") String id);

    /**
     * 删除打印机
     */
    @FormUrlEncoded
    @POST("v1/store/equipment/eliminatePrint")
    Observable<CodeBean> deletePrintDevice(@FieldMap Map<String, Object> paras);

    /**
     * Form post on the switchStatus path that returns only the wrapper; the device list has to be
     * fetched again to see the new state.
     */
    @FormUrlEncoded
    @POST("v1/store/equipment/switchStatus")
    Observable<CodeBean> checkPrintDevice(@FieldMap Map<String, Object> paras);

    /**
     * Reads PollingBean through the query map. delCacheUnreadMsg posts to a sibling path with the
     * same kind of map as a form.
     */
    @GET("v2/message/cacheUnreadMsg")
    Observable<CodeBean<PollingBean>> getCacheUnreadMsg(@QueryMap Map<String, Object> paras);

    /**
     * Form post with no payload back beyond the wrapper.
     */
    @FormUrlEncoded
    @POST("v2/message/delCacheUnreadMsg")
    Observable<CodeBean> delCacheUnreadMsg(@FieldMap Map<String, Object> paras);

    /**
     * 转单
     */
    @FormUrlEncoded
    @POST("v2/wm/store/switch")
    Observable<CodeBean<OrderEntity.Order>> shiftOrder(@FieldMap Map<String, Object> paras);


    //******************************************  account  *********************************************//

    @FormUrlEncoded
    @POST("v1/user/emp/delete2")
    Observable<CodeBean> deleteEmp(@FieldMap Map<String, Object> paras);

    /**
     * The user id is a path segment on the infoV2 path and decodes into AccountInfoEntity.
     * getEmpList returns lighter AccountEntity rows.
     */
    @GET("v1/user/emp/infoV2/{userId}")
    Observable<CodeBean<AccountInfoEntity>> getEmp(@Path("userId") String id);

    @GET("v1/user/emp/list2")
    Observable<CodeBean<List<AccountEntity>>> getEmpList(@QueryMap Map<String, Object> paras);

    /**
     * AccountParams is the converted body; the same call shape is used whether or not the params
     * carry an existing id, since the path does not change.
     */
    @POST("v1/user/emp/save2")
    Observable<CodeBean> saveEmp(@Body AccountParams entity);

    /**
     * Store summary decoded as SummaryBean through query-map parameters.
     */
    @GET("v2/wm/store/summary")
    Observable<CodeBean<SummaryBean>> getSummaryBean(@QueryMap Map<String, Object> paras);

    /**
     * 获取电子对账单
     */
    @GET("v2/wm/order/dailySettleOrder")
    Observable<CodeBean<ReconiliationBean>> getDailySettleOrder(@QueryMap Map<String, Object> paras);

    @GET("v2/wm/statistic/todayData")
    Observable<CodeBean<TodayDataEntity>> getTodayData(@QueryMap Map<String, Object> paras);

    @GET("v2/wm/statistic/trade")
    Observable<CodeBean<TodayDataEntity>> getTradeData(@QueryMap Map<String, Object> paras);

    /**
     * The three bizData reads share List<GroupManageEntity> as their reply type. getSummarize
     * takes no parameters, and the other two take a query map.
     */
    @GET("tuan/bizData/getUser")
    Observable<CodeBean<List<GroupManageEntity>>> getUserDetail(@QueryMap Map<String, Object> paras);

    @GET("tuan/bizData/getSummarize")
    Observable<CodeBean<List<GroupManageEntity>>> getSummarize();

    @GET("tuan/bizData/getConsume")
    Observable<CodeBean<List<GroupManageEntity>>> getConsume(@QueryMap Map<String, Object> paras);

    /**
     * 获取日结算详情
     */
    @GET("tuan/settle/detail/{settleId}")
    Observable<CodeBean<OrderDetail>> getTuanOrderDetail(@Path("settleId") String id);

    /**
     * Tuan counterpart of getDayOrders, with the same List<DayOrderEntity> reply type.
     */
    @GET("tuan/settle/dateItems")
    Observable<CodeBean<List<DayOrderEntity>>> getTuanDayOrders(@QueryMap Map<String, Object> paras);


    /**
     * 获取日结算详情详情
     */
    @GET("tuan/settle/itemDetail/{itemId}")
    Observable<CodeBean<DayFinancialInfoEntity>> getTuanFinancialInfo(@Path("itemId") String id);

    /**
     * 获取日结算月订单
     */
    @GET("tuan/settle/monthOrder")
    Observable<CodeBean<BillEntity>> getTuanMonthOrder(@QueryMap Map<String, Object> params);

    /**
     * Single-batch and whole-order print data both decode into CouponPrintEntity. One takes a
     * batch id, the other an order id.
     */
    @GET("tuan/order/printInfo/{batchId}")
    Observable<CodeBean<CouponPrintEntity>> getCouponInfo(@Path("batchId") String id);

    /**
     * The order id is the path segment; the reply has the same type as getCouponInfo.
     */
    @GET("tuan/order/printAllInfo/{orderId}")
    Observable<CodeBean<CouponPrintEntity>> getAllCouponInfo(@Path("orderId") String orderId);

    /**
     * 查询团购主体类型列表
     */
    @GET("tuan/product/category/list")
    Observable<CodeBean<List<MenuManEntity>>> getGroupCategoryList();

    /**
     * The category id is in the path and the POST body is empty.
     */
    @POST("tuan/product/category/delete/{id}")
    Observable<CodeBean> deleteTuanMenuList(@Path("id") String id);

    /**
     * 新建团购主体类型
     */
    @POST("tuan/product/category/add")
    Observable<CodeBean<Token>> addTuanMan(@Body MenuManParam param);

    /**
     * addTuanMan and editTuanMan both send a MenuManParam body and decode the reply as Token. Only
     * the path tells add from edit.
     */
    @POST("tuan/product/category/edit")
    Observable<CodeBean<Token>> editTuanMan(@Body MenuManParam param);

    /**
     * The list of strings is the body and is sent in list order, like saveCategorySort on the
     * v2/wm side.
     */
    @POST("tuan/product/category/saveSort")
    Observable<CodeBean> saveGroupSort(@Body List<String> param);


    @GET("tuan/store/getTimeRankByMchId")
    Observable<CodeBean<RankEntity>> getTuanTimeRankByMchId(@QueryMap Map<String, Object> paras);

    /**
     * Returns GroupShopEntity, whereas getCurrentStore returns StoreDetailEntity from the v2/wm
     * path.
     */
    @GET("tuan/store/current")
    Observable<CodeBean<GroupShopEntity>> getCurrentGroupStore();

    @GET("tuan/store/facilityList")
    Observable<CodeBean<List<MenuManEntity>>> getFacilityList();

    /**
     * A POST that carries its one value as a query parameter with an empty body. If
     * operationStatus is null, the parameter is omitted and the request carries no status at all.
     */
    @POST("tuan/store/setBizStatus")
    Observable<CodeBean<String>> setBizStatus(@Query("operationStatus") String operationStatus);

    /**
     * 获取团购分页
     */
    @GET("tuan/product/page")
    Observable<CodeBean<List<MenuListEntity>>> getTuanProductPage(@QueryMap Map<String, Object> paras);

    /**
     * Unlike getTuanProductPage, this takes no parameters, so the whole list comes back in one
     * reply.
     */
    @GET("tuan/product/list")
    Observable<CodeBean<List<MenuListEntity>>> getTuanProductList();

    /**
     * The Java parameter goodsId fills the {id} segment; only the annotation name has to match the
     * path.
     */
    @GET("tuan/product/detail/{id}")
    Observable<CodeBean<MenuDetEntity>> getTuanProductDetail(@Path("id") String goodsId);

    /**
     * 搜索团购商品
     */
    @GET("tuan/product/search")
    Observable<CodeBean<List<MenuListEntity>>> searchGroupProducts(@QueryMap Map<String, Object> paras);

    @POST("tuan/product/delete/{id}")
    Observable<CodeBean> deleteTuanProduct(@Path("id") String id);

    /**
     * Replies to comments under the tuan prefix are form posts, like replyComment on the v2/wm
     * side, and return only the wrapper.
     */
    @FormUrlEncoded
    @POST("tuan/comment/reply")
    Observable<CodeBean> replyTuanComment(@FieldMap Map<String, Object> paras);

    /**
     * Returns a list of the nested ProductEntity.Headers type rather than a whole ProductEntity.
     */
    @GET("tuan/product/headers")
    Observable<CodeBean<List<ProductEntity.Headers>>> getTuanProductHeaders();


    @POST("tuan/product/add")
    Observable<CodeBean> addTuanProduct(@Body MenuDetParam param);

    @POST("tuan/product/edit")
    Observable<CodeBean> editTuanProduct(@Body MenuDetParam param);

    @GET("tuan/settle/exportExcel/{settleId}")
    Observable<Response<ResponseBody>> getTuanExportExcel(@Path("settleId") String id);

    /**
     * Same raw-response export as getTuanExportExcel, on the v2/wm settle path; the same handling
     * of error statuses and buffering applies.
     */
    @GET("v2/wm/settle/exportExcel/{settleId}")
    Observable<Response<ResponseBody>> getWmExportExcel(@Path("settleId") String id);

    /**
     * Form post whose reply is decoded as OrderDetail, the same type getSettleOrderDetail returns.
     */
    @FormUrlEncoded
    @POST("v2/wm/settle/confirm")
    Observable<CodeBean<OrderDetail>> confirmWmSettle(@FieldMap Map<String, Object> params);

    /**
     * Pass and reject post to sibling paths with the same form shape, and both return the affected
     * OrderListEntity.
     */
    @FormUrlEncoded
    @POST("tuan/order/refund/pass")
    Observable<CodeBean<OrderListEntity>> tuanPassRefund(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("tuan/order/refund/reject")
    Observable<CodeBean<OrderListEntity>> tuanRejectRefund(@FieldMap Map<String, Object> params);

    /**
     * Tuan orders come back as a plain list of OrderListEntity, whereas getOrderPage returns an
     * OrderEntity wrapper.
     */
    @GET("tuan/order/page")
    Observable<CodeBean<List<OrderListEntity>>> getTuanOrders(@QueryMap Map<String, Object> params);

    /**
     * getGoods and searchGoodsList both decode into GoodsListEntity. changeStatus returns one of
     * its nested ListBean items.
     */
    @GET("tuan/goods/page")
    Observable<CodeBean<GoodsListEntity>> getGoods(@QueryMap Map<String, Object> params);

    /**
     * The reply is a single GoodsListEntity.ListBean, so a caller can swap that one row in a list
     * read through getGoods.
     */
    @FormUrlEncoded
    @POST("tuan/goods/changeStatus")
    Observable<CodeBean<GoodsListEntity.ListBean>> changeStatus(@FieldMap Map<String, Object> params);

    /**
     * goodsType goes in the query string; getHeads sends the same parameter name to the headers
     * path.
     */
    @GET("tuan/goods/listGoods")
    Observable<CodeBean<List<CheckListEntity>>> getGoodsListByType(@Query("goodsType") String param);

    @POST("tuan/goods/add")
    Observable<CodeBean> addGoods(@Body GoodsDetParam param);

    @POST("tuan/goods/edit")
    Observable<CodeBean> editGoods(@Body GoodsDetParam param);

    /**
     * Decoded as a whole ProductEntity, although getTuanProductHeaders returns only the nested
     * Headers list.
     */
    @GET("tuan/goods/headers")
    Observable<CodeBean<ProductEntity>> getHeads(@Query("goodsType") String param);

    /**
     * 搜索商品
     */
    @GET("tuan/goods/search")
    Observable<CodeBean<GoodsListEntity>> searchGoodsList(@QueryMap Map<String, Object> params);

    /**
     * 删除商品
     */
    @POST("tuan/goods/delete/{goodsId}")
    Observable<CodeBean> deleteGoods(@Path("goodsId") String goodsId);

    /**
     * Returns GoodsDetEntity. Its nested StoresBean type is what getStoreList returns, so stores
     * picked from that list match the detail's own type.
     */
    @GET("tuan/goods/detail/{id}")
    Observable<CodeBean<GoodsDetEntity>> getDetail(@Path("id") String id);

    @FormUrlEncoded
    @POST("tuan/order/confirmBookStatus")
    Observable<CodeBean<OrderListEntity>> confirmBookStatus(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("tuan/order/updateBookOrderTime")
    Observable<CodeBean<OrderListEntity>> updateBookOrderTime(@FieldMap Map<String, Object> params);

    /**
     * Takes no parameters and returns the stores as GoodsDetEntity.StoresBean entries.
     */
    @GET("tuan/store/selector")
    Observable<CodeBean<List<GoodsDetEntity.StoresBean>>> getStoreList();

    @FormUrlEncoded
    @POST("tuan/comment/setHideOrShow")
    Observable<CodeBean> changeSw(@FieldMap Map<String, Object> params);

    @GET("tuan/comment/page")
    Observable<CodeBean<GroupComEntity>> getCommentPage(@QueryMap Map<String, Object> params);


    /**
     * commentId is sent as a query parameter and omitted when null. getAppealDetail sends the same
     * key to listAppealProcLog.
     */
    @GET("tuan/comment/getBeforeAppealSubmit")
    Observable<CodeBean<AppealEntity>> getBeforeAppeal(@Query("commentId") String commentId);


    @GET("tuan/comment/listAppealProcLog")
    Observable<CodeBean<AppealDetEntity>> getAppealDetail(@Query("commentId") String commentId);

    /**
     * The Java parameter is named commentId, but the annotation sends it as orderId; only the
     * annotation value reaches the server.
     */
    @GET("tuan/comment/getConsumeOrderDetail")
    Observable<CodeBean<GroupComDetEntity>> getCommentDetail(@Query("orderId") String commentId);

    @POST("tuan/comment/appealSubmit")
    Observable<CodeBean> tuanAppeal(@Body Appeal2Param param);

    /**
     * Form post for deleting goods on the v2/wm path, whereas tuan goods are deleted through a
     * path segment and an empty body.
     */
    @FormUrlEncoded
    @POST("v2/wm/goods/delete")
    Observable<CodeBean> deleteWmGoods(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("tuan/comment/setTopOrUnTop")
    Observable<CodeBean> setTop(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("tuan/comment/setBarrageSw")
    Observable<CodeBean> setBarrageSw(@FieldMap Map<String, Object> params);

    /**
     * No parameters. The reasons come back as MapEntity entries, the same type as
     * getOrderReasonsByType.
     */
    @GET("tuan/order/listCause")
    Observable<CodeBean<List<MapEntity>>> getCodeReason();

    @POST("tuan/order/revokeCouponSubmit")
    Observable<CodeBean<OrderListEntity>> revokeCode(@Body RevokeCodeParam params);

    /**
     * Looks up a coupon by code in the query string. checkCodeSubmit then posts a CashCodeParam
     * body and returns CashCheckEntity; nothing here enforces that order.
     */
    @GET("tuan/order/checkCoupon")
    Observable<CodeBean<CashCodeEntity>> checkCashCoupon(@Query("couponCode") String param);

    /**
     * Body-based POST whose reply type, CashCheckEntity, differs from the CashCodeEntity of the
     * lookup.
     */
    @POST("tuan/order/checkCouponSubmit")
    Observable<CodeBean<CashCheckEntity>> checkCodeSubmit(@Body CashCodeParam param);

    /**
     * A paged read sent as a POST with a CheckRecordParam body, rather than the query-map GET used
     * by the other page calls here.
     */
    @POST("tuan/order/pageConsume")
    Observable<CodeBean<List<CheckRecordEntity>>> getPageConsume(@Body CheckRecordParam param);

    /**
     * Takes no arguments, and the payload is the text as a single String.
     */
    @GET("tuan/store/getQrCodeText")
    Observable<CodeBean<String>> getQrCodeText();

    @POST("tuan/store/saveInfo")
    Observable<CodeBean> saveInfo(@Body GroupShopParam param);


    @GET("tuan/platform/store/applyHeaders")
    Observable<CodeBean<List<HeadEntity>>> getTuanPlatformHeads();


    @GET("tuan/platform/store/getApplyList")
    Observable<CodeBean<List<ActiveEntity>>> getTuanApplyList(@QueryMap Map<String, Object> paras);

    /**
     * Tuan variant of the apply count, with the same ApplyCount reply type as
     * getPlatformApplyCount.
     */
    @GET("tuan/platform/store/applyCount")
    Observable<CodeBean<ApplyCount>> getTuanApplyCount();

    /**
     * Tuan-prefix counterpart of platFormApplyCancel: the id is in the path and the POST body is
     * empty.
     */
    @POST("tuan/platform/store/cancelApply/{id}")
    Observable<CodeBean> platFormApplyCancel2(@Path("id") String id);

    @GET("tuan/platform/store/getAllList")
    Observable<CodeBean<List<PlatformEntity>>> getPlatformAllList(@QueryMap Map<String, Object> paras);

    @GET("tuan/platform/store/getMarketingApplyList")
    Observable<CodeBean<List<ActiveEntity>>> getTuanMarketingApplyList(@QueryMap Map<String, Object> paras);

    @GET("tuan/platform/store/getMarketingCount")
    Observable<CodeBean<ApplyCount>> getTuanMarketCount();


    @GET("tuan/platform/store/getMarketingAllList")
    Observable<CodeBean<List<PlatformEntity>>> getTuanMarketingAllList(@QueryMap Map<String, Object> paras);


    /**
     * Read and save use the same DiscountRule type, so the object read here can be edited and
     * posted back through saveDiscountRule.
     */
    @GET("v2/wm/store/getDiscountRule")
    Observable<CodeBean<DiscountRule>> getDiscountRule();

    /**
     * Sends the DiscountRule as the converted body, and the reply payload is a String.
     */
    @POST("v2/wm/store/saveDiscountRule")
    Observable<CodeBean<String>> saveDiscountRule(@Body DiscountRule discountRule);

    /**
     * Cancels a marketing application under the tuan prefix. marketingApplyCancel does the same on
     * the v2/wm path.
     */
    @POST("tuan/platform/store/cancelMarketingApply/{id}")
    Observable<CodeBean> cancelMarketingApply(@Path("id") String id);


    /**
     * Form post that returns a String payload; checkForgotCode below posts to a sibling path with
     * the same shape.
     */
    @FormUrlEncoded
    @POST("authentication/sendForgotCode")
    Observable<CodeBean<String>> sendForgotCode(@FieldMap Map<String, Object> paras);

    /**
     * Same form and String reply as sendForgotCode; the interface does not make one call depend on
     * the other.
     */
    @FormUrlEncoded
    @POST("authentication/checkForgotCode")
    Observable<CodeBean<String>> checkForgotCode(@FieldMap Map<String, Object> paras);


}
