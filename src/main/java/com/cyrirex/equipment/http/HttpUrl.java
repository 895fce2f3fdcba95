/*
 * Collects the endpoint paths and server addresses used by the HTTP layer. The paths are
 * compile-time string literals, which lets ApiService name them inside @POST annotations, where
 * Retrofit resolves them against its base URL. The server addresses are computed once, when
 * HttpUrl is initialised, through server(), which lets the system property equipment.server
 * replace the built-in host. The Upload/ paths are the ones ApiService posts multipart bodies to,
 * and protect_type carries a {t} placeholder filled by @Path.
 */
package com.cyrirex.equipment.http;

/**
 * Interface fields are implicitly public static final, so each value here is shared and cannot be
 * reassigned.
 */
public interface HttpUrl {
    /**
     * 服务器地址：系统属性 equipment.server 给出协议、主机和端口（如 http://127.0.0.1:5000/），缺省为 address
     */
    static String server(String address) {
        return System.getProperty("equipment.server", address);
    }

    /**
     * getWikiList posts to this path with its arguments in the query string rather than a form
     * body.
     */
    String WIKI = "baikeliebiao.aspx";                          //百科词条列表
    /**
     * Not a compile-time constant, so it is fixed when HttpUrl is first initialised. Setting
     * equipment.server after that point leaves it unchanged.
     */
    String SERVER_URL = HttpUrl.server("http://203.0.113.10:5000/");                 //服务器地址
    String REGISTER = "app/in/register";                        //注册
    String LOGIN = "app/in/login";                              //登陆
    String FORGET = "app/in/forget";                            //找回密码
    String GET_CAPTCHA = "tool/captcha/get_captcha";            //获取验证码
    String HOMEURL = "app/home/all";                            //首页信息
    String INQUIRYLIST = "app/inquiry/lists";                   //问题列表
    String INQUIRYINFO = "app/inquiry/info";                    //求助详情
    String INQUIRYSEARCH = "app/inquiry/search";                //求助搜索
    String INQUIRYREPLY = "app/inquiry/reply";                  //已采纳专家回答
    String INQUIRYPUBLISH = "Upload/ReleseInquiry";             //发布求助
    String REPOSITORY_TYPE = "app/home/repository_type";        //知识库车类信息
    String REPOSITORY_LIST = "app/home/repository_list";        //知识库列表
    String REPOSITORY_SEARCH = "app/home/repository_search";    //知识库搜索
    String FEEDBACK = "app/my/feedback";                        //用户反馈
    String TEST_MAIN = "app/lession/test";                      //试卷设备信息
    String TEST_TYPE = "app/lession/test_type";                 //试卷大类信息
    String TEST_LIST = "app/lession/test_list";
    String TEST_INFO = "app/lession/paper";
    String TEST_COMMIT = "app/lession/submit";
    String MY_PAPER = "app/my/paper_list";
    String MY_INQUIRY = "app/my/my_inquiry";
    String MY_PAPER_INFO = "app/my/paper_info";
    String MY_INFO = "app/my/my_info";                          //我的信息
    String MY_FOLLOW = "app/my/my_follow";
    String MY_FANS = "app/my/my_fans";
    String MY_MESSAGE = "app/my/message";
    String CHOOSE_ROLE = "app/my/choose_char";
    String PERFECT_ROLE = "app/my/change_o_info";
    String CHANGE_ROLE = "app/my/change_u_info";
    String EXPERTSEARCH = "app/inquiry/expert_search";          //专家搜索
    String COLLECT_INQUIRY = "app/my/collect_inquiry";          //问题收藏
    String COLLECT_REPOSITORY = "app/my/collect_repository";    //知识库收藏
    String COLLECT_LESSION = "app/my/collect_lession";          //课程收藏
    String LOGIN_THIRD = "app/in/login_third";                  //第三方登陆
    String SCORE_LOG = "app/my/score_log";                      //积分明细
    String SCORE = "app/my/score";                              //我的积分
    String CASH_LOG = "app/my/cash_log";                        //提现记录
    String SIGN = "app/my/sign";                                //签到
    String SHARE = "app/my/share";                              //邀请
    String VIP_INFO = "app/my/vip_info";                        //vip信息
    String PAY_VIP = "app/my/pay";                              //vip支付
    String MY_EQUIMENT = "app/my/my_equip";                     //我的设备
    String MY_EQUIMENT_INFO = "app/my/my_equip_info";                //我的设备详情
    String EQUIPTYPE = "app/equip/types";                       //添加设备 弹出框数据
    String DELETE_EQU = "app/my/my_equip_remove";               //删除设备
    String CLASS_LIST = "app/lession/lists";                    //课程列表
    String CLASS_INFO = "app/lession/info";                    //课程详情
    String CASH_APPLY = "app/my/cash_apply";                    //提交申请
    String CLASS_LEAVE = "app/lession/leave";                   //离开课程
    String CITY_SELETE = "app/other/organ";              //城市选择
    String BIND_THIRD = "app/in/bind";                 //绑定身份
    String COLLECT_CLASS = "app/lession/collect";               //课程收藏
    /**
     * Holds the same string as get_cloud_token, so getChat and getcloud_token reach one endpoint.
     * Editing one constant does not change the other.
     */
    String MY_CHAT = "app/user/get_cloud_token";                       //获取聊天token
    String BIND_WX = "app/my/cash_bind";                        //绑定微信号
    String PAY_PAPER = "app/lession/pay";                       //专业试卷支付
    String expertinfo = "app/user/info_2";                       //专家信息及权限回答信息
    String getpersonInfoyunwei = "app/user/info_1";                       //运维用户信息
    String getpersonInfo = "app/user/info_0";                       //普通用户信息
    String getappinquiryexpert_answer = "app/inquiry/expert_answer";     //指定专家回答
    String getmaintenancesale = "app/maintenance/sale";     //销售信息列表
    String inquiryzan = "app/inquiry/zan";     //点赞信息
    String getinquiryexpert_list = "app/inquiry/expert_list";     //专家搜索
    String collect = "app/user/collect";     //添加收藏专家
    String getfans = "app/user/fans";     //专家列表中的信息
    String get_cloud_token = "app/user/get_cloud_token";
    String equipprotect = "app/equip/protect";     //电器信息,维保信息添加
    String getuseranswer = "app/user/answer";     //获取用户回复问题列表
    String getuserfollow = "app/user/follow";     //获取用户关注专家列表
    String getpublishlist = "app/user/publish";     //获取用户发布问题列表
    String ex_pay = "app/inquiry/ex_pay";     //判断专家是否已经被采纳回答
    String homecollect = "app/home/collect";     //主页内页具体信息收藏
    String pay_onemoney = "app/inquiry/pay";     //判断一口价是否已经被回答
    String inquiryCollect = "app/inquiry/collect";     //收藏问题
    String take_reply = "app/my/take_reply";     //采纳专家回复
    String del_inquiry = "app/my/del_inquiry";     //删除问题
    String my_reply = "app/my/my_reply";     //我的回答
    String ADD_EQUIMENT = "Upload/MineEquipment";               //添加设备
    String INQUIRYANSWER = "app/inquiry/answer";               //求助回答


    String CALLCOMPANYLIST = "app/maintenance/company";  //公司信息列表
    String FASTCALL = "Upload/ShortCalling";  //快速报修上传
    String askAnswer = "Upload/Answer";  //求助专家回答

    /**
     * Each of these addresses calls server() separately but with the same property key. An
     * override therefore replaces this 8509 default and SERVER_URL's 5000 default with one shared
     * address.
     */
    String IMAGE_URL = HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/";
    String IMAGE_URL2 = HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/";
    String server_url2 = HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/e_gl/port/";
    String UPLOAD_IMAGE = "Upload/Upload_head";
    String protect_type = "app/equip/protect_type/{t}";
}
