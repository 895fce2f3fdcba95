/*
 * Declares the client side of the app's HTTP API as a Retrofit interface. Each method is bound by
 * @POST to a relative path constant from HttpUrl, and Retrofit turns each call into a request
 * whose reply is decoded into the declared result type and delivered through an RxJava 1
 * Observable. Most methods send application/x-www-form-urlencoded bodies built from their @Field
 * parameters, usually including the caller's user_token. Every multipart method decodes
 * Base2Result, and getWikiList puts its arguments in the query string instead of a body. The
 * interface holds no state, so calls are independent and can be made in any order.
 */
package com.cyrirex.equipment.http;

import com.cyrirex.equipment.bean.AdoptReplyBean;
import com.cyrirex.equipment.bean.AuthorYwBean;
import com.cyrirex.equipment.bean.Base2Result;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.BaseData;
import com.cyrirex.equipment.bean.BaseListResult;
import com.cyrirex.equipment.bean.ChatBean;
import com.cyrirex.equipment.bean.CompanyCallBean;
import com.cyrirex.equipment.bean.ExamItem;
import com.cyrirex.equipment.bean.ExpertBean;
import com.cyrirex.equipment.bean.FollowBean;
import com.cyrirex.equipment.bean.HomeBean;
import com.cyrirex.equipment.bean.InquiryCollect;
import com.cyrirex.equipment.bean.InquiryDetailBean;
import com.cyrirex.equipment.bean.IssueBean;
import com.cyrirex.equipment.bean.MineAnswerBean;
import com.cyrirex.equipment.bean.RepositoryBean;
import com.cyrirex.equipment.bean.RepositoryList;
import com.cyrirex.equipment.bean.Specialequipment;
import com.cyrirex.equipment.bean.VipInfoResult;
import com.cyrirex.equipment.bean.WikiListBean;
import com.cyrirex.equipment.bean.account.LoginBean;
import com.cyrirex.equipment.bean.classroom.CLassInfo;
import com.cyrirex.equipment.bean.classroom.ClassDetail;
import com.cyrirex.equipment.bean.classroom.CollectBean;
import com.cyrirex.equipment.bean.classroom.ExamBean;
import com.cyrirex.equipment.bean.classroom.MyPaperBean;
import com.cyrirex.equipment.bean.classroom.PaperBean;
import com.cyrirex.equipment.bean.classroom.PaperMainBean;
import com.cyrirex.equipment.bean.classroom.PaperOneBean;
import com.cyrirex.equipment.bean.mine.AttentionBean;
import com.cyrirex.equipment.bean.mine.FansBean;
import com.cyrirex.equipment.bean.mine.IntegralItem;
import com.cyrirex.equipment.bean.mine.MesssageBean;
import com.cyrirex.equipment.bean.mine.MineChatBean;
import com.cyrirex.equipment.bean.mine.MyEquimentBean;
import com.cyrirex.equipment.bean.mine.MyInfoBean;
import com.cyrirex.equipment.bean.mine.MyIntegralResult;
import com.cyrirex.equipment.bean.mine.PayVip;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.utils.cityselete.CityBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Carries no implementation: Retrofit's create builds a proxy whose methods read these
 * annotations. Returning rx.Observable only works when an RxJava 1 call adapter is registered on
 * that Retrofit instance.
 */
public interface ApiService {
    /**
     * The three arguments become the form fields usercode, password and captcha, percent-encoded
     * by Retrofit. The reply's data is decoded as a LoginBean, the same type getLogin,
     * getThirdLogin and bindThird decode.
     */
    @FormUrlEncoded
    @POST(HttpUrl.REGISTER)
    Observable<BaseResult<LoginBean>> getRegister(@Field("usercode") String usercode
            , @Field("password") String password
            , @Field("captcha") String captcha);

    /**
     * Posts only the usercode field. The raw BaseResult means the reply carries no typed payload
     * for callers to read.
     */
    @FormUrlEncoded
    @POST(HttpUrl.GET_CAPTCHA)
    Observable<BaseResult> getCode(@Field("usercode") String usercode);

    /**
     * The Java parameter is named username, but the form key the server receives is usercode,
     * matching getRegister.
     */
    @FormUrlEncoded
    @POST(HttpUrl.LOGIN)
    Observable<BaseResult<LoginBean>> getLogin(@Field("usercode") String username
            , @Field("password") String password);

    /**
     * Uses the same three form keys as getRegister but sends them to the FORGET path and expects
     * an untyped BaseResult back.
     */
    @FormUrlEncoded
    @POST(HttpUrl.FORGET)
    Observable<BaseResult> getForget(@Field("usercode") String username
            , @Field("password") String password
            , @Field("captcha") String captcha);

    /**
     * The token is the only field, so all the home content in HomeBean is chosen server-side.
     */
    @FormUrlEncoded
    @POST(HttpUrl.HOMEURL)
    Observable<BaseResult<HomeBean>> getHomeData(@Field("user_token") String userToken);

    /**
     * Paging values travel as text. For example, page "1" and limit "10" with bid "3" give a body
     * of bid=3&page=1&limit=10&user_token=…, in parameter order. Retrofit leaves out any field
     * whose argument is null.
     */
    @FormUrlEncoded
    @POST(HttpUrl.INQUIRYLIST)
    Observable<BaseResult<BaseBean<IssueBean>>> getInquiryList(@Field("bid") String bid
            , @Field("page") String page
            , @Field("limit") String limit
            , @Field("user_token") String userToken);

    /**
     * Sends no user_token, unlike getInquiryList. It returns the same BaseBean<IssueBean> shape,
     * so one list adapter can show both results.
     */
    @FormUrlEncoded
    @POST(HttpUrl.INQUIRYSEARCH)
    Observable<BaseResult<BaseBean<IssueBean>>> getIssueSearch(@Field("search") String search
            , @Field("page") String page
            , @Field("limit") String limit);

    /**
     * The token is sent first here, and id selects which replies are returned. Retrofit drops any
     * null argument from the body instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST(HttpUrl.INQUIRYREPLY)
    Observable<BaseResult<BaseBean<AdoptReplyBean>>> getInquiryReply(@Field("user_token") String userToken
            , @Field("id") String id
            , @Field("page") String page
            , @Field("limit") String limit);

    @POST(HttpUrl.REPOSITORY_TYPE)
    Observable<BaseResult<BaseBean<Specialequipment>>> getRepositoryType();

    /**
     * Decodes into RepositoryList, the same type as getRepositoryList. A search result and a
     * category list therefore share one shape; they differ only by the search versus bid field.
     */
    @FormUrlEncoded
    @POST(HttpUrl.REPOSITORY_SEARCH)
    Observable<BaseResult<RepositoryList>> getRepositorySearch(@Field("user_token") String userToken
            , @Field("search") String search
            , @Field("page") String page
            , @Field("limit") String limit);

    /**
     * bid selects the category, and page/limit page through it as strings.
     */
    @FormUrlEncoded
    @POST(HttpUrl.REPOSITORY_LIST)
    Observable<BaseResult<RepositoryList>> getRepositoryList(@Field("user_token") String userToken
            , @Field("bid") String bid
            , @Field("page") String page
            , @Field("limit") String limit);

    //用户反馈
    @FormUrlEncoded
    @POST(HttpUrl.FEEDBACK)
    Observable<BaseResult> feedback(@Field("user_token") String userToken
            , @Field("content") String content);

    //修改信息
    @FormUrlEncoded
    @POST(HttpUrl.PERFECT_ROLE)
    Observable<BaseResult> perfectMainTain(@FieldMap Map<String, String> fields);

    /**
     * Every map entry becomes one form field named by its key. A null key or value makes Retrofit
     * throw IllegalArgumentException when the call is built. perfectMainTain uses the same map
     * pattern against PERFECT_ROLE.
     */
    @FormUrlEncoded
    @POST(HttpUrl.CHANGE_ROLE)
    Observable<BaseResult> perfectUser(@FieldMap Map<String, String> fields);

    //第三方登陆
    @FormUrlEncoded
    @POST(HttpUrl.LOGIN_THIRD)
    Observable<BaseResult<LoginBean>> getThirdLogin(@Field("platform") String platform
            , @Field("key") String key
            , @Field("thumb") String thumb
            , @Field("nickname") String nickname);

    //绑定身份
    @FormUrlEncoded
    @POST(HttpUrl.BIND_THIRD)
    Observable<BaseResult<LoginBean>> bindThird(@Field("user_token") String userToken
            , @Field("platform") String platform
            , @Field("password") String password
            , @Field("captcha") String captcha);

    //选择
    @FormUrlEncoded
    @POST(HttpUrl.CHOOSE_ROLE)
    Observable<BaseResult> selectRole(@Field("user_token") String userToken);

    //我的信息
    @FormUrlEncoded
    @POST(HttpUrl.MY_INFO)
    Observable<BaseResult<MyInfoBean>> getInfo(@Field("user_token") String userToken);

    //我的关注
    @FormUrlEncoded
    @POST(HttpUrl.MY_FOLLOW)
    Observable<BaseResult<AttentionBean>> getAttention(@Field("user_token") String userToken);

    //我的粉丝
    @FormUrlEncoded
    @POST(HttpUrl.MY_FANS)
    Observable<BaseResult<FansBean>> getFans(@Field("user_token") String userToken);

    //我的消息
    @FormUrlEncoded
    @POST(HttpUrl.MY_MESSAGE)
    Observable<BaseResult<BaseBean<MesssageBean>>> getMessage(@Field("user_token") String userToken
            , @Field("page") String page
            , @Field("limit") String limit);

    //分享
    @FormUrlEncoded
    @POST(HttpUrl.SHARE)
    Observable<BaseResult> getInter(@Field("user_token") String userToken);

    //试卷设备信息
    @FormUrlEncoded
    @POST(HttpUrl.TEST_MAIN)
    Observable<BaseResult<PaperMainBean>> getPaperMainList(@Field("user_token") String userToken);

    //一级菜单
    @FormUrlEncoded
    @POST(HttpUrl.TEST_TYPE)
    Observable<BaseResult<BaseBean<PaperOneBean>>> getPaperOneList(@Field("user_token") String userToken
            , @Field("states") String states);

    /**
     * Shares the states field with getPaperOneList and adds bid. This lets a caller narrow the
     * listing by the same states value it used for the first-level list.
     */
    @FormUrlEncoded
    @POST(HttpUrl.TEST_LIST)
    Observable<BaseResult<BaseBean<PaperBean>>> getPaperList(@Field("user_token") String userToken
            , @Field("bid") String bid
            , @Field("states") String states);

    /**
     * The id selects one paper, and its items are decoded as a BaseBean of ExamItem.
     */
    @FormUrlEncoded
    @POST(HttpUrl.TEST_INFO)
    Observable<BaseResult<BaseBean<ExamItem>>> getTestInfo(@Field("user_token") String userToken
            , @Field("id") String id);

    /**
     * Field order in the body follows parameter order, with id before user_token. The server reads
     * fields by name, so this order does not change the request's meaning.
     */
    @FormUrlEncoded
    @POST(HttpUrl.INQUIRYINFO)
    Observable<BaseResult<InquiryDetailBean>> getInquiryDetail(@Field("id") String id
            , @Field("user_token") String userToken);

    /**
     * pid, result and time are passed through as caller-formatted strings. The reply is an
     * ExamBean, the same type myPaperInfo returns for a stored paper.
     */
    @FormUrlEncoded
    @POST(HttpUrl.TEST_COMMIT)
    Observable<BaseResult<ExamBean>> commitResult(@Field("user_token") String userToken
            , @Field("pid") String pid
            , @Field("result") String result
            , @Field("time") String time);

    /**
     * Paged with page and limit like the other my* lists, with the token sent first.
     */
    @FormUrlEncoded
    @POST(HttpUrl.MY_PAPER)
    Observable<BaseResult<BaseBean<MyPaperBean>>> myPaper(@Field("user_token") String userToken
            , @Field("page") String page
            , @Field("limit") String limit);


    /**
     * The Java parameter is called pid, but the form key sent is id.
     */
    @FormUrlEncoded
    @POST(HttpUrl.MY_PAPER_INFO)
    Observable<BaseResult<ExamBean>> myPaperInfo(@Field("user_token") String userToken
            , @Field("id") String pid);

    /**
     * Returns the same BaseBean<IssueBean> as getInquiryList, so the user's own inquiries reuse
     * the inquiry list shape.
     */
    @FormUrlEncoded
    @POST(HttpUrl.MY_INQUIRY)
    Observable<BaseResult<BaseBean<IssueBean>>> getInquiry(@Field("user_token") String userToken
            , @Field("page") String page
            , @Field("limit") String limit);

    /**
     * The three collect* lists that follow share the same token/page/limit fields and differ only
     * in path and element type.
     */
    @FormUrlEncoded
    @POST(HttpUrl.COLLECT_INQUIRY)
    Observable<BaseResult<BaseBean<IssueBean>>> collectIssue(@Field("user_token") String userToken
            , @Field("page") String page
            , @Field("limit") String limit);

    /**
     * Elements decode as RepositoryBean here, not the RepositoryList wrapper that the repository
     * search and list calls use.
     */
    @FormUrlEncoded
    @POST(HttpUrl.COLLECT_REPOSITORY)
    Observable<BaseResult<BaseBean<RepositoryBean>>> collectRepository(@Field("user_token") String userToken
            , @Field("page") String page
            , @Field("limit") String limit);

    /**
     * Elements are CLassInfo, the same type getClassList returns.
     */
    @FormUrlEncoded
    @POST(HttpUrl.COLLECT_LESSION)
    Observable<BaseResult<BaseBean<CLassInfo>>> collectLession(@Field("user_token") String userToken
            , @Field("page") String page
            , @Field("limit") String limit);

    /**
     * integralList and drawList both decode IntegralItem, so one row type serves both the score
     * log and the cash log.
     */
    @FormUrlEncoded
    @POST(HttpUrl.SCORE_LOG)
    Observable<BaseResult<BaseBean<IntegralItem>>> integralList(@Field("user_token") String userToken
            , @Field("page") String page
            , @Field("limit") String limit);

    /**
     * Token-only call whose reply carries no typed data.
     */
    @FormUrlEncoded
    @POST(HttpUrl.SIGN)
    Observable<BaseResult> sign(@Field("user_token") String userToken);

    /**
     * Unpaged: the whole score summary comes back as one MyIntegralResult.
     */
    @FormUrlEncoded
    @POST(HttpUrl.SCORE)
    Observable<BaseResult<MyIntegralResult>> myIntegral(@Field("user_token") String userToken);

    /**
     * Same fields and element type as integralList, sent to the CASH_LOG path instead.
     */
    @FormUrlEncoded
    @POST(HttpUrl.CASH_LOG)
    Observable<BaseResult<BaseBean<IntegralItem>>> drawList(@Field("user_token") String userToken
            , @Field("page") String page
            , @Field("limit") String limit);

    /**
     * Unlike getIssueSearch, this search does send user_token, along with search, page and limit.
     */
    @FormUrlEncoded
    @POST(HttpUrl.EXPERTSEARCH)
    Observable<BaseResult<BaseBean<ExpertBean>>> getExpertSearch(@Field("user_token") String userToken
            , @Field("search") String search
            , @Field("page") String page
            , @Field("limit") String limit);

    /**
     * Sends only bid, with no token, and decodes Specialequipment elements like getRepositoryType.
     */
    @FormUrlEncoded
    @POST(HttpUrl.EQUIPTYPE)
    Observable<BaseResult<BaseBean<Specialequipment>>> getEquimentType(@Field("bid") String bid);

    /**
     * Token-only request returning the VipInfoResult payload.
     */
    @FormUrlEncoded
    @POST(HttpUrl.VIP_INFO)
    Observable<BaseResult<VipInfoResult>> getVipInfo(@Field("user_token") String userToken);

    /**
     * type and time are sent as given, and the payment details come back as a PayVip.
     */
    @FormUrlEncoded
    @POST(HttpUrl.PAY_VIP)
    Observable<BaseResult<PayVip>> payVip(@Field("user_token") String userToken
            , @Field("type") String type
            , @Field("time") String time);

    /**
     * Has no paging fields, so the whole equipment list arrives in one reply.
     */
    @FormUrlEncoded
    @POST(HttpUrl.MY_EQUIMENT)
    Observable<BaseResult<BaseBean<MyEquimentBean>>> myEquiment(@Field("user_token") String userToken);

    /**
     * id comes before user_token in the body, and the reply is untyped.
     */
    @FormUrlEncoded
    @POST(HttpUrl.DELETE_EQU)
    Observable<BaseResult> deleteEquiment(@Field("id") String id
            , @Field("user_token") String userToken);

    /**
     * type selects which lessons are listed.
     */
    @FormUrlEncoded
    @POST(HttpUrl.CLASS_LIST)
    Observable<BaseResult<BaseBean<CLassInfo>>> getClassList(@Field("user_token") String userToken
            , @Field("type") String type);

    /**
     * money is sent as the text the caller supplies, for example "12.50" becomes money=12.50. Any
     * numeric parsing happens on the server.
     */
    @FormUrlEncoded
    @POST(HttpUrl.CASH_APPLY)
    Observable<BaseResult> cashApply(@Field("user_token") String userToken
            , @Field("money") String money);

    /**
     * id selects the lesson, whose detail decodes as ClassDetail.
     */
    @FormUrlEncoded
    @POST(HttpUrl.CLASS_INFO)
    Observable<BaseResult<ClassDetail>> getClassInfo(@Field("user_token") String userToken
            , @Field("id") String id);

    /**
     * Returns a CollectBean rather than an untyped result, so callers can read the collect state
     * from the reply.
     */
    @FormUrlEncoded
    @POST(HttpUrl.COLLECT_CLASS)
    Observable<BaseResult<CollectBean>> collectClass(@Field("user_token") String userToken
            , @Field("id") String id);

    /**
     * The account is sent under the form key wx_pay, not under the parameter's own name.
     */
    @FormUrlEncoded
    @POST(HttpUrl.BIND_WX)
    Observable<BaseResult> bindWx(@Field("user_token") String userToken
            , @Field("wx_pay") String wxAccount);

    /**
     * Decodes into BaseData, the same type getex_pay and getpay_onemoney return.
     */
    @FormUrlEncoded
    @POST(HttpUrl.PAY_PAPER)
    Observable<BaseResult<BaseData>> payPaper(@Field("user_token") String userToken
            , @Field("id") String id
            , @Field("type") String type);

    /**
     * The reply is untyped, so callers only learn the outcome from the BaseResult itself.
     */
    @FormUrlEncoded
    @POST(HttpUrl.CLASS_LEAVE)
    Observable<BaseResult> leaveClass(@Field("user_token") String userToken
            , @Field("id") String id);


    /**
     * get_cloud_token and MY_CHAT hold the same path string. This call decodes the reply as a
     * ChatBean, while getChat decodes the same endpoint's reply as a BaseBean of MineChatBean.
     */
    @FormUrlEncoded
    @POST(HttpUrl.get_cloud_token)
    Observable<BaseResult<ChatBean>> getcloud_token(@Field("user_token") String userToken
            , @Field("uid") String uid);

    /**
     * Sends the same token and uid fields as getcloud_token, but expects a list-shaped payload.
     */
    @FormUrlEncoded
    @POST(HttpUrl.MY_CHAT)
    Observable<BaseResult<BaseBean<MineChatBean>>> getChat(@Field("user_token") String userToken
            , @Field("uid") String uid);

    /**
     * 搜索专家
     */
    @FormUrlEncoded
    @POST(HttpUrl.getinquiryexpert_list)
    Observable<BaseResult<BaseBean<ExpertBean>>> getinquiryexpert_list(@Field("user_token") String token
            , @Field("id") String id);

    /**
     * 指定专家回答
     */
    @FormUrlEncoded
    @POST(HttpUrl.getappinquiryexpert_answer)
    Observable<BaseResult> getappinquiryexpert_answer(@Field("user_token") String token
            , @Field("uid") String uid);

    /**
     * 判断专家是否已经被采纳回答
     */
    @FormUrlEncoded
    @POST(HttpUrl.ex_pay)
    Observable<BaseResult<BaseData>> getex_pay(@Field("user_token") String token
            , @Field("id") String id, @Field("type") String type);

    /**
     * 判断一口价是否已经被回答
     */
    @FormUrlEncoded
    @POST(HttpUrl.pay_onemoney)
    Observable<BaseResult<BaseData>> getpay_onemoney(@Field("user_token") String token
            , @Field("id") String id, @Field("type") String type);

    /**
     * 收藏问题
     */
    @FormUrlEncoded
    @POST(HttpUrl.inquiryCollect)
    Observable<BaseResult<InquiryCollect>> getinquirycollect(
            @Field("id") String id,
            @Field("user_token") String token);

    /**
     * 点赞和取消点赞
     */
    @FormUrlEncoded
    @POST(HttpUrl.inquiryzan)
    Observable<BaseResult<InquiryCollect>> inquiryzan(
            @Field("user_token") String token,
            @Field("id") String id
    );

    /**
     * 添加收藏专家
     */
    @FormUrlEncoded
    @POST(HttpUrl.collect)
    Observable<BaseResult<FollowBean>> collect(@Field("user_token") String token
            , @Field("uid") String uid);

    /**
     * 内页添加收藏
     */
    @FormUrlEncoded
    @POST(HttpUrl.homecollect)
    Observable<BaseResult<InquiryCollect>> addhomecollect(@Field("user_token") String token
            , @Field("id") String id);

    /**
     * 专家信息及权限回答信息
     */
    @FormUrlEncoded
    @POST(HttpUrl.expertinfo)
    public Observable<BaseResult<AuthorYwBean>> expertinfo(@Field("user_token") String token
            , @Field("uid") String uid

    );

    /**
     * 专家列表中的信息
     */
    @FormUrlEncoded
    @POST(HttpUrl.getfans)
    public Observable<BaseResult<FansBean>> getfans(@Field("user_token") String token
            , @Field("uid") String uid


    );

    /**
     * 求助专家回答
     */
    @Multipart
    @POST(HttpUrl.askAnswer)
    Observable<Base2Result> sendAskAnswer(@Part("uid") String uid,
                                          @Part("bid") String bid,
                                          @Part("content") String content,
                                          @PartMap Map<String, RequestBody> files);

    /**
     * 发布求助
     */
    @Multipart
    @POST(HttpUrl.INQUIRYPUBLISH)
    Observable<Base2Result> sendInquiry(@Part("uid") String uid,
                                        @Part("bid") String bid,
                                        @Part("title") String title,
                                        @Part("content") String content,
                                        @PartMap Map<String, RequestBody> files,
                                        @Part("type") String type,
                                        @Part("id") String id,
                                        @Part("img_url") String imgUrl);

    //添加设备(用户信息(我的设备 添加设备)）
    @Multipart
    @POST(HttpUrl.ADD_EQUIMENT)
    Observable<Base2Result> addEquiment(@PartMap Map<String, RequestBody> files);

    /**
     * 公司信息列表
     */
    @FormUrlEncoded
    @POST(HttpUrl.CALLCOMPANYLIST)
    Observable<BaseResult<BaseBean<CompanyCallBean>>> getCallCompanylist(@Field("page") String page, @Field("limit") String limit);

    /**
     * 销售信息列表
     */
    @FormUrlEncoded
    @POST(HttpUrl.getmaintenancesale)
    Observable<BaseResult<BaseBean<CompanyCallBean>>> getmaintenancesale(@Field("page") String page, @Field("limit") String limit);


    /**
     * 快速报修
     **/

    @Multipart
    @POST(HttpUrl.FASTCALL)
    Observable<Base2Result> getFastcall(@Part("uid") String uid,
                                        @Part("bid") String bid,
                                        @Part("content") String content,
                                        @PartMap Map<String, RequestBody> files);



    /*
    首页百科词条列表
     */

    @POST(HttpUrl.WIKI)
    Observable<BaseListResult<WikiListBean>> getWikiList(@Query("Pages")String pager, @Query("key")String key);

    /**
     * Each map entry becomes a multipart part named by its key, with the RequestBody giving the
     * content and media type. A null key or value makes Retrofit throw IllegalArgumentException.
     * Like every multipart method here, the reply decodes as Base2Result, not BaseResult.
     */
    @Multipart
    @POST(HttpUrl.UPLOAD_IMAGE)
    Observable<Base2Result> uploadImage(@PartMap Map<String, RequestBody> files);


    /**
     * 省市县区接口
     */
    @FormUrlEncoded
    @POST(HttpUrl.CITY_SELETE)
    Observable<BaseResult<BaseBean<CityBean>>> getCity(
            @Field("bid") String bid);


    /**
     * 运维用户信息
     */
    @FormUrlEncoded
    @POST(HttpUrl.getpersonInfoyunwei)
    Observable<BaseResult<AuthorYwBean>> getpersonInfoyunwei(@Field("user_token") String token
            , @Field("uid") String id);

    /**
     * 普通用户信息
     */
    @FormUrlEncoded
    @POST(HttpUrl.getpersonInfo)
    Observable<BaseResult<AuthorYwBean>> getpersonInfo(@Field("user_token") String token
            , @Field("uid") String id);


    /**
     * 返回修改维保信息或者电器信息的字段
     */
    @POST(HttpUrl.protect_type)
    Observable<BaseResult<BaseBean<String>>> getprotect_type(
            @Path("t") String t

    );

    /**
     * 添加电梯和维保信息
     */
    @FormUrlEncoded
    @POST(HttpUrl.equipprotect)
    Observable<BaseResult> addequipprotect(
            @Field("user_token") String token,
            @Field("equip") String equip,
            @Field("eletype") String eletype,
            @Field("light") String light,
            @Field("content") String content,
            @Field("num") String num
    );

    /**
     * 获取用户发布问题列表
     */
    @FormUrlEncoded
    @POST(HttpUrl.getpublishlist)
    Observable<BaseResult<BaseBean<IssueBean>>> getpublishlist(@Field("user_token") String token,
                                                               @Field("uid") String uid,
                                                               @Field("page") String page,
                                                               @Field("limit") String limit);

    /**
     * 获取用户回复问题列表
     */
    @FormUrlEncoded
    @POST(HttpUrl.getuseranswer)
    Observable<BaseResult<BaseBean<IssueBean>>> getuseranswer(@Field("user_token") String token,
                                                              @Field("uid") String uid,
                                                              @Field("page") String page,
                                                              @Field("limit") String limit);

    /**
     * 获取用户关注专家列表
     */
    @FormUrlEncoded
    @POST(HttpUrl.getuserfollow)
    Observable<BaseResult<FansBean>> getuserfollow(@Field("user_token") String token,
                                                   @Field("uid") String uid);
    /**
     * 删除问题
     */

    @FormUrlEncoded
    @POST(HttpUrl.del_inquiry)
    Observable<BaseResult<Object>> del_inquiry(@Field("id") String id,
                                               @Field("user_token") String token);

    /**
     * 采纳专家回复
     */
    @FormUrlEncoded
    @POST(HttpUrl.take_reply)
    Observable<BaseResult<Object>> take_reply(@Field("id") String id,
                                              @Field("thank") String thanks,
                                              @Field("user_token") String token);

    /**
     * Fields are sent in the order page, limit, then user_token. The server matches them by name,
     * and the replies decode as MineAnswerBean elements.
     */
    @FormUrlEncoded
    @POST(HttpUrl.my_reply)
    Observable<BaseResult<BaseBean<MineAnswerBean>>> my_reply(@Field("page") String page,
                                                              @Field("limit") String limit,
                                                              @Field("user_token") String token);

}
