/*
 * Collects the integer status codes and matching English texts for SDK state messages: network
 * checks, native library loading, resource query and download, tracking, VPS sessions, markerless
 * and usage statistics, and UI show/hide requests. Nothing here has behavior. RequestController
 * below passes MSG_NO_NETWORK_FOR_START_QUERY_RES and MSG_MOBILE_NETWORK_FOR_START_QUERY_RES to
 * ARController.outputStateMessage. Codes are grouped by comment blocks, but the numeric ranges
 * interleave across groups, so check a new code against the whole class for clashes.
 */
package com.baidu.ar.base;

/**
 * @Description: sdk状态信息、so加载等状态信息
 */
public class MsgField {
    /**
     * RequestController.start() sends this instead of starting the request when only a mobile
     * connection is up.
     */
    public static final int MSG_MOBILE_NETWORK_FOR_START_QUERY_RES = 2504;
    /**
     * RequestController.start() sends this both when the AR key is empty and when no network is
     * connected, so a receiver cannot tell those two cases apart by the code alone.
     */
    public static final int MSG_NO_NETWORK_FOR_START_QUERY_RES = 2299;
    public static final int MSG_NO_NETWORK_FOR_DOWNLOAD_RES = 30002;
    public static final int IMSG_DEVICE_NOT_SUPPORT = 30001;
    public static final int MSG_MOBILE_NETWORK_FOR_START_QUERY_RES_VPS = 2514;
    /**
     * Codes 2501 to 2514 are declared out of numeric order: 2501 and 2502 come after 2513, and
     * 2503, 2511 and 2512 appear further down. Read the whole class before picking the next free
     * number.
     */
    public static final int MSG_SWITCH_CAMERA = 2513;
    public static final int MSG_SHARE = 2502;
    public static final int MSG_OPEN_URL = 2501;
    public static final int MSG_CAMERA_SIZE = 2505;
    /**
     * Front and back camera take the adjacent codes 2506 and 2507, and volume close and open
     * follow as 2508 and 2509, with close first.
     */
    public static final int MSG_CAMERA_FRONT = 2506;
    public static final int MSG_CAMERA_BACK = 2507;
    public static final int MSG_VOLUME_CLOSE = 2508;
    public static final int MSG_VOLUME_OPEN = 2509;
    public static final int MSG_CONTAINMUSIC_SUPPORTFRONTCAMERA = 2510;

    public static final int IMSG_LUA_MSG_OUT = 1001;
    public static final int MSG_QUIT_AR = 1006;

    /**
     * auth message
     */
    public static final int MSG_AUTH_FAIL = 1111;

    /**
     * Codes 1801 to 1818 form one consecutive run, though they are spread over the SDK version, so
     * download, resource and tracking groups below; 1880 stands apart from that run.
     */
    public static final int MSG_ON_SDK_VERSION_LOW = 1801;
    public static final int MSG_ON_QUERY_RESOURCE_ERROR_SERVER = 1802;
    public static final int MSG_ON_DOWNLOAD_RES = 23031;
    public static final int MSG_ON_DOWNLOAD_RES_ERROR = 2305;
    /**
     * so load and download result messages
     */
    public static final int IMSG_SO_LOAD_FAILED = 1202;
    /**
     * Each I-prefixed code has an S-prefixed string with the same suffix holding its text: success
     * is 1201 and failure is 1202.
     */
    public static final int IMSG_SO_LOAD_SUCCESS = 1201;
    public static final int IMSG_SO_DOWNLOAD_ERROR = 1803;
    public static final String SMSG_SO_LOAD_SUCCESS = "so load success!";
    public static final String SMSG_SO_LOAD_FAILED = "so load failed!";
    public static final String SMSG_SO_DOWNLOAD_ERROR = "so file download error!";


    public static final int IMSG_RECGAR_TOAST_ERROR = 1401;
    public static final int IMSG_RECGAR_NETWORT_ERROR = 1402;
    public static final int IMSG_CLOUDAR_TOAST_ERROR = 1403;
    public static final int IMSG_MODE_SHOWING = 2101;
    public static final int IMSG_SAVE_PICTURE = 2000;
    public static final int IMSG_SAVE_VIDEO = 2001;
    public static final String SMSG_MODE_SHOWING = " mode showing";
    public static final String SMSG_SAVE_PICTURE = " take picture success!";
    public static final String SMSG_SAVE_VIDEO = " record stop success!";
    public static final String SMSG_RECGAR_NETWORT_ERROR = "recg ar network error!";

    public static final int IMSG_QUERY_RES_ERROR = 1804;
    public static final int IMSG_DOWNLOAD_RES_ERROR = 1805;
    /**
     * 本地资源不存在
     */
    public static final int IMSG_LOCAL_RES_NOT_EXIST = 1818;
    public static final int IMSG_MODEL_LOADED = 1817;



    public static final int IMSG_NO_NETWORK = 2511;
    /**
     * 端智能识别相关消息
     */
    public static final int IMSG_ON_DEVICE_IR_TIMERR_START = 2512;
    public static final int IMSG_ON_DEVICE_IR_START = 1806;
    public static final int MSG_ON_DEVICE_IR_RESULT = 2503;
    public static final int IMSG_CLORD_ID_START = 1807;
    /**
     * Same text as SMSG_CLORD_ID_START, so only the int codes 1806 and 1807 tell these two events
     * apart.
     */
    public static final String SMSG_ON_DEVICE_IR_START = " recg inited!";
    public static final String SMSG_NO_NETWORK = "no network!";
    public static final String SMSG_DOWNLOAD_RES_ERROR = "download res error!";
    public static final String SMSG_QUERY_RES_ERROR = "query res error!";
    public static final String SMSG_CLORD_ID_START = " recg inited!";
    public static final String SMSG_LOCAL_RES_NOT_EXIST = "local res not exist!";


    /**
     * Codes 1808 to 1816 run without gaps, and the distance codes 1814, 1815 and 1816 cover too
     * far, too near and normal, in that order.
     */
    public static final int IMSG_TRACK_MODEL_NOT_SHOWING = 1808;
    public static final int IMSG_TRACK_MODEL_APPEAR = 1809;
    public static final int IMSG_SLAM_MODEL_DISAPPEAR = 1810;
    public static final int IMSG_IMU_MODEL_DISAPPEAR = 1811;
    public static final int IMSG_TRACK_LOST = 1812;
    public static final int IMSG_TRACK_FOUND = 1813;
    public static final int IMSG_TRACK_DISTANCE_TOO_FAR = 1814;
    public static final int IMSG_TRACK_DISTANCE_TOO_NEAR = 1815;
    public static final int IMSG_TRACK_DISTANCE_NORMAL = 1816;
    public static final String SMSG_MODEL_LOADED = "model loaded!";

    public static final String SMSG_TRACK_MODEL_APPEAR = " track model disapper!";
    public static final String SMSG_SLAM_MODEL_DISAPPEAR = " slam model disapper!";
    public static final String SMSG_IMU_MODEL_DISAPPEAR = " imu model disapper!";
    public static final String SMSG_TRACK_MODEL_DISAPPEAR = " track model disapper!";
    public static final String SMSG_TRACK_LOST = " track lost!";
    public static final String SMSG_TRACK_FOUND = " track found!";
    public static final String SMSG_TRACK_DISTANCE_TOO_FAR = " track distance too far!";
    public static final String SMSG_TRACK_DISTANCE_TOO_NEAR = " track distance too NEAR!";
    public static final String SMSG_TRACK_DISTANCE_NORMAL = " track distance normal!";


    public static final int IMSG_TRACK_HIDE_LOST_INFO = 1880;

    /**
     * These two are the only codes in the 4000x range.
     */
    public static final int IMSG_TRACKED_TIPS_INFO = 40001;
    public static final int IMSG_TRACKED_TARGET_BITMAP_RES = 40002;

    public static final int MSG_ID_TRACK_MODEL_CAN_DISAPPEARING = 2104;
    public static final int MSG_ID_TRACK_MSG_ID_TRACK_LOST = 2105;

    public static final String SMSG_TRACK_MODEL_CAN_DISAPPEARING = " track model can disappearing";
    public static final String SMSG_TRACK_MSG_ID_TRACK_LOST = " track msg id track lost";

    /**
     * 2106 closes the 21xx run of 2101, 2104, 2105 and 2106; 2102 and 2103 are not declared in
     * this class.
     */
    public static final int IMSG_CLOUDAR_RECG_RESULT = 2106;

    /**
     * vps 创建sessionId 成功
     */
    public static final int IMSG_VPS_CREATE_SESSIONID_SUCCESS = 50005;

    /**
     * 用于vps打点上传
     */
    public static final int MSG_VPS_STATISTIC = 50011;

    /**
     * 用于vps 获取case id start
     */
    public static final int IMSG_VPS_REQ_CASE_LIST_START = 50001;
    /**
     * Text that goes with code 50001 just above, despite the IMSG_ prefix on a string constant.
     */
    public static final String IMSG_VPS_REQ_CASE_LIST_START_TXT = "vps req case list start";

    /**
     * 用于vps 获取case id end
     */
    public static final int IMSG_VPS_RES_CASE_LIST = 50002;

    /**
     * 用于vps 获取sessionId
     */
    public static final int IMSG_VPS_REQ_SESSIONID = 50003;

    /**
     * 用于vps 打点创建sessionId 失败
     */
    public static final int IMSG_VPS_CREATE_SESSION_FAIL = 50007;

    /**
     * VPS codes use 50001 to 50011, with 50004 not declared, and the markerless codes continue
     * from 50012 to 50020.
     */
    public static final int MSG_SESSION_INVALID = 50010;


    /**
     * case 下载 未打开Apps网络
     */
    public static final int MSG_MOBILE_NETWORK_NOT_USED = 50008;
    public static final int MSG_HIDE_UI_BTN = 50009;

    /**
     * 22xx covers case creation start and end (2200, 2201), while 2300 to 2305 cover so and
     * resource query and download; 2299 at the top of the class sits just below this run.
     */
    public static final int MSG_ON_CREATE_CASE_START = 2200;
    public static final int MSG_ON_CREATE_CASE_END = 2201;
    public static final int MSG_ON_DOWNLOAD_SO = 2302;
    public static final int MSG_ON_DOWNLOAD_SO_ERROR = 2303;
    public static final int MSG_ON_DOWNLOAD_RES_SUCCESS = 2304;
    /**
     * The query start is 2300, and its error code 2301 is declared further down.
     */
    public static final int MSG_ON_QUERY_RESOURCE = 2300;
    public static final int MSG_ON_LOAD_BATCH_RETRY = 2600;
    /**
     *VPS异常提示 VPS是GPS
     */
    public static final int IMSG_VPS_EXCEPTION_GPS = 50006;
    public static final int MSG_ON_QUERY_RESOURCE_ERROR = 2301;

    /**
     * UI codes pair show and hide on adjacent numbers, even for show and odd for hide: 100/101,
     * 102/103 and 110/111.
     */
    public static final int MSG_UI_SHOW_TITLE_AND_CAPTURE_GROUP_ICON = 100; // 显示承载照相及录像组件的view和照相view
    public static final int MSG_UI_HIDE_ITLE_AND_CAPTURE_GROUP_ICON = 101;  // 隐藏承载照相及录像组件的view和照相view
    public static final int MSG_UI_SHOW_TITLE_ICONS = 102;     // 显示title的view，包含前置转摄像头、帮助view
    public static final int MSG_UI_HIDE_TITLE_ICONS = 103;     // 隐藏title的view，包含前置转摄像头、帮助view
    public static final int MSG_UI_SHOW_CAPTURE_GROUP = 110;  // 显示承载照相及录像的组件view
    public static final int MSG_UI_HIDE_CAPTURE_GROUP = 111;  // 隐藏承载照相及录像的组件view

    /**
     * markerless打点
     */
    // 创建SessionID开始
    public static final int MSG_MARKER_CREATE_SESSION_BEGIN =50012;
    // 创建SessionID结束并返回SessionID
    public static final int MSG_MARKER_CREATE_SESSION_END = 50013;
    /**
     * Markerless codes 50012 to 50020 are consecutive, with the fail codes 50014 and 50016 placed
     * between the commented steps.
     */
    public static final int MSG_MARKER_CREATE_SESSION_FAIL = 50014;
    // 开始本地SLAM算法
    public static final int MSG_MARKER_ALGO_START = 50015;
    public static final int MSG_MARKER_ALGO_FAIL = 50016;
    // 查询算法结束码
    public static final int MSG_MARKER_QUERY_FRAME_CODE = 50017;
    public static final int MSG_MARKER_ALGO_END = 50018;
    // 查询VPS地理坐标等信息
    public static final int MSG_MARKER_QUERY_LOCATION_INFO = 50019;
    // 发送打点信息
    public static final int MSG_MARKER_LOCATION_COMMON = 50020;

    /**
     * paddle start
     */
    public static final int MSG_PADDLE_INIT = 2400;
    /**
     * 2400, 2401 and 2411 are the only 24xx codes in the class.
     */
    public static final int MSG_PADDLE_GESTURE_ENABLE = 2401;
    public static final int MSG_PADDLE_IMG_SEG_ENABLE = 2411;

    /**
     * 4202 and 4203 are the only 42xx codes here; 4201 is not declared.
     */
    public static final int MSG_ON_PARSE_RESOURCE_UNZIP_ERROR = 4202;
    public static final int MSG_ON_PARSE_RESOURCE_JSON_ERROR = 4203;

    /**
     * 使用统计
     */
    // 首次加载开始解析文件管理类
    public static final int MSG_STAT_FIRST_LOAD_START_FILE_MANAGE = 9000;
    // 首次加载解析文件管理类成功
    public static final int MSG_STAT_FIRST_LOAD_FILE_MANAGE_SUCCESS = 9001;
    // 首次加载解析文件管理类失败
    public static final int MSG_STAT_FIRST_LOAD_FILE_MANAGE_FAILURE = 9002;
    // 首次加载开始请求3D资源
    public static final int MSG_STAT_START_DOWNLOAD_3D_RES = 9003;
    // 首次加载下载3D资源成功
    public static final int MSG_STAT_DOWNLOAD_3D_RES_SUCCESS = 9004;
    // 首次加载下载3D资源失败
    public static final int MSG_STAT_DOWNLOAD_3D_RES_FAILURE = 9005;
    // 首次加载请求3D资源失败
    public static final int MSG_STAT_FIRST_LOAD_QUERY_FAILURE = 9006;
    // 首次加载请求3D资源成功
    public static final int MSG_STAT_FIRST_LOAD_QUERY_SUCCESS = 9007;

    // 开始加载so
    public static final int MSG_STAT_SOLOAD_START = 9008;
    // so加载失败
    public static final int MSG_STAT_SOLOAD_LOAD_FAILURE = 9009;
    // so加载成功
    public static final int MSG_STAT_SOLOAD_LOAD_SUCCESS = 9010;
    // 下载so成功
    public static final int MSG_STAT_SOLOAD_DOWNLOAD_SUCCESS = 9011;
    // 下载so失败
    public static final int MSG_STAT_SOLOAD_DOWNLOAD_FAILURE = 9012;
    // 下载so开始
    public static final int MSG_STAT_SOLOAD_START_DOWNLOAD = 9013;

    /**
     * 10301 falls in none of the numeric blocks above.
     */
    public static final int MSG_CLOSE_BTN_CLICK_ID = 10301;

    /**
     * 2520 lies just past the 2501 to 2514 run.
     */
    public static final int MSG_TYPE_RENDER_SIZE         = 2520;
}
