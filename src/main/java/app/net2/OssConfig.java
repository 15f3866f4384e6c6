/*
 * Holds directory path prefixes for uploaded images and files, one public static String per
 * category, each ending in a slash so a file name can be appended directly.
 */
package app.net2;

public class OssConfig {
    public static String imageDir = "wm/images/";//默认文件路径
    public static String appealDir = "wm/appeal/";//申诉图片存储路径
    public static String merchantLogoDir = "wm/merchant/logo/";//商家LOGO存储dir
    public static String merchantAdDir = "wm/merchant/ad/";//商家广告图片底层dir
    public static String feedbackDir = "wm/feedback/";//反馈
    public static String accountLogoDir = "wm/account/logo/";//账户LOGO存储dir
    public static String merchantPictureDir = "wm/merchant/picture/";//商家图片存储dir
    public static String merchantGoodsInfoDir = "wm/merchant/goods/info/";//商品详情存储dir
    public static String riderFeedbackDir = "system/riderfeedback/";//骑手反馈

    /**
     * These two prefixes sit under a different top-level folder than the wm entries above.
     */
    public static String goodsImgDir = "tuan/goods/goodsImg/";//商品图片
    public static String commentAppealDir = "tuan/comment/appeal/";//评论申诉图片

}
