/*
 * Holds the fields of a JPush message's extra payload as plain strings and builds them from a
 * JSONObject. pushDataConvertFarmFirendData reads up to eleven known keys into locals, then copies
 * them through the setters into a new instance that it returns. The getters and setters are the
 * only way other code reaches the fields, and their mFarmFirend names map one to one onto the
 * mJalmeTro fields. Many of the key and message-type constants are declared here but not read by
 * any shown method.
 */
package com.jalmetro.common.common.jpush;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No constructor is declared, so the default one leaves every field null until a setter runs,
 * while objects from the converter get "" for any key missing from the payload.
 */
public class FarmFirendData {
    /**
     * 极光推送下来的消息，extra值的各key值
     * key=push_platform data
     **/
    // 推送数据key
    private static final String JALMETRO_PUSH_MESSAGE_KEY_DATA = "data";
    // 数据动作key
    private static final String JALMETRO_PUSH_MESSAGE_KEY_ACTION = "action";
    // 接收点标识key
    private static final String JALMETRO_PUSH_MESSAGE_KEY_PUSH_PLATFORM = "push_platform";
    // 推送用户ID
    private static final String JALMETRO_PUSH_MESSAGE_KEY_USER_ID = "uid";
    // 推送文案标题key
    private static final String JALMETRO_PUSH_MESSAGE_KEY_TITLE = "title";
    // 推送消息文案摘要key
    private static final String JALMETRO_PUSH_MESSAGE_KEY_DIGEST = "digest";
    // 推送消息类型key
    private static final String JALMETRO_PUSH_MESSAGE_KEY_TYPE = "type";
    // 推送消息订单ID key
    private static final String JALMETRO_PUSH_MESSAGE_KEY_ORDER_ID = "order_id";
    // 文章消息内容类型key
    private static final String JALMETRO_PUSH_MESSAGE_KEY_CONTENT_TYPE = "content_type";
    // 文档类型内容 key doc
    private static final String JALMETRO_PUSH_MESSAGE_KEY_CONTENT_TYPE_DOC = "doc";
    // 链接类型内容 key link
    private static final String JALMETRO_PUSH_MESSAGE_KEY_CONTENT_TYPE_LINK = "link";
    //----------------鸽子推送消息具体业务描述定义 start------------------------
    // 推送消息类型 订单入群等待飞
    private static final String MESSAGE_TYPE_FLY_HAVA_ORDER = "1";
    // 推送消息类型 订单完成
    private static final String MESSAGE_TYPE_ORDER_COMPLETION = "2";
    // 推送消息类型 广播
    private static final String MESSAGE_TYPE_SERVER_PUSH = "3";
    // 推送消息类型 订单接收
    private static final String MESSAGE_TYPE_ORDER_RECEIVE = "4";
    // 推送消息类型 临近订单作业时间
    private static final String MESSAGE_TYPE_APPROACH_ORDER_HOMEWORK_TIME = "5";
    // 推送消息内容通知方式常量值
    private static final String JALMETRO_PUSH_MESSAGE_CONTENT_ACTION_NOTIFICATION = "notification";
    //----------------鸽子推送消息具体业务描述定义 end--------------------------
    //--------------鸽子推送消息已读时设置消息体各字段key start-----------------
    // 存储 order_id的信息Intent
    private static final String INTENT_EXTRA_NAME_ORDERNUMBER = "orderNumber";
    // 推送消息体key
    private static final String JALMETRO_PUSH_MESSAGE_KEY_MSG_BODY = "msg_body";
    //--------------鸽子推送消息已读时设置消息体各字段key end-------------------
    /*消息链接Url*/
    private static final String JALMETRO_PUSH_MESSAGE_KEY_CONTENT_TYPE_LINK_URL = "urllink";
    /*文章消息ArticleId Key*/
    private static final String JALMETRO_PUSH_MESSAGE_KEY_DONTENT_TYPE_DOC_ID = "article_id";
    // 推送用户ID
    private String mJalmeTroDataUid;
    // 推送消息的标题
    private String mJalmeTroDataTitle;
    // 信息摘要
    private String mJalmeTroDataDigest;
    // 消息内容类型
    private String mJalmeTroDataContentType;
    // 消息类型
    private String mJalmeTroDataMessageType;
    // 消息索引的 article_id
    private String mJalmeTroDataMessageArticleId;
    // 订单的 order_id
    private String mJalmeTroDataOrderId;
    // 消息的urlLink全路径地址
    private String mJalmeTroDataMessageUrl;
    // 消息推送接收点标识信息
    private String mJalmeTroDataPlatform;
    // 内容为 doc 时存储的 Doc内容
    private String mJalmeTroMessageDoc;
    // 内容为 link 时存储的 link内容
    private String mJalmeTroMessageLink;

    /**
     * 将极光推送下来的通知消息转换为对象业务实体使用
     *
     * @param jalmeTroDataJson 推送下来的消息 JSON
     * @return 转换后的实体
     */
    public FarmFirendData pushDataConvertFarmFirendData(JSONObject jalmeTroDataJson) {
        // Each local starts as "", so a key missing from the JSON reaches its setter as an empty
        // string and not null; for example, the payload {"uid":"7","title":"Hi"} yields uid "7",
        // title "Hi" and "" for the other nine fields.
        String uid = "";
        String title = "";
        String digest = "";
        String type = "";
        String order_id = "";
        String content_type = "";
        String doc = "";
        String link = "";
        String article_id = "";
        String urllink = "";
        String push_platform = "";
        try {
            // All reads share one try block. If any getString throws, every later key is skipped:
            // fields read before it keep their values and the rest stay "". jalmeTroDataJson
            // must not be null, because the NullPointerException from has() is not caught here.
            if (jalmeTroDataJson.has(JALMETRO_PUSH_MESSAGE_KEY_USER_ID)) {
                // Each key is first checked with has(), so a missing key leaves its default
                // instead of making getString throw and ending the remaining reads.
                uid = jalmeTroDataJson.getString(JALMETRO_PUSH_MESSAGE_KEY_USER_ID);
            }
            if (jalmeTroDataJson.has(JALMETRO_PUSH_MESSAGE_KEY_TITLE)) {
                title = jalmeTroDataJson.getString(JALMETRO_PUSH_MESSAGE_KEY_TITLE);
            }
            if (jalmeTroDataJson.has(JALMETRO_PUSH_MESSAGE_KEY_DIGEST)) {
                digest = jalmeTroDataJson.getString(JALMETRO_PUSH_MESSAGE_KEY_DIGEST);
            }
            if (jalmeTroDataJson.has(JALMETRO_PUSH_MESSAGE_KEY_TYPE)) {
                type = jalmeTroDataJson.getString(JALMETRO_PUSH_MESSAGE_KEY_TYPE);
            }
            if (jalmeTroDataJson.has(JALMETRO_PUSH_MESSAGE_KEY_ORDER_ID)) {
                order_id = jalmeTroDataJson.getString(JALMETRO_PUSH_MESSAGE_KEY_ORDER_ID);
            }
            if (jalmeTroDataJson.has(JALMETRO_PUSH_MESSAGE_KEY_CONTENT_TYPE)) {
                content_type = jalmeTroDataJson.getString(JALMETRO_PUSH_MESSAGE_KEY_CONTENT_TYPE);
            }
            // The constants whose values name the content kinds, "doc" and "link", are also used
            // as the keys that hold that content, so the payload carries each body under a key
            // equal to its kind.
            if (jalmeTroDataJson.has(JALMETRO_PUSH_MESSAGE_KEY_CONTENT_TYPE_DOC)) {
                doc = jalmeTroDataJson.getString(JALMETRO_PUSH_MESSAGE_KEY_CONTENT_TYPE_DOC);
            }
            if (jalmeTroDataJson.has(JALMETRO_PUSH_MESSAGE_KEY_CONTENT_TYPE_LINK)) {
                link = jalmeTroDataJson.getString(JALMETRO_PUSH_MESSAGE_KEY_CONTENT_TYPE_LINK);
            }
            // The article id is read from the key "article_id" through the constant spelled
            // DONTENT, which is the one this method uses.
            if (jalmeTroDataJson.has(JALMETRO_PUSH_MESSAGE_KEY_DONTENT_TYPE_DOC_ID)) {
                article_id = jalmeTroDataJson.getString(JALMETRO_PUSH_MESSAGE_KEY_DONTENT_TYPE_DOC_ID);
            }
            if (jalmeTroDataJson.has(JALMETRO_PUSH_MESSAGE_KEY_CONTENT_TYPE_LINK_URL)) {
                // The key "urllink" is distinct from "link": its value goes to the Url field,
                // while the "link" value goes to the Link field, so both can arrive together.
                urllink = jalmeTroDataJson.getString(JALMETRO_PUSH_MESSAGE_KEY_CONTENT_TYPE_LINK_URL);
            }
            if (jalmeTroDataJson.has(JALMETRO_PUSH_MESSAGE_KEY_PUSH_PLATFORM)) {
                push_platform = jalmeTroDataJson.getString(JALMETRO_PUSH_MESSAGE_KEY_PUSH_PLATFORM);
            }
        } catch (JSONException e) {
            // After the trace is printed, execution continues, so a partly filled object is still
            // returned and no JSONException reaches the caller.
            e.printStackTrace();
        }

        // The result is a new instance, and the object the method is called on is neither read nor
        // changed, so any instance, even an empty one, can serve as the converter.
        FarmFirendData farmFirendData = new FarmFirendData();
        // The order of the setter calls has no effect, because each one writes a single field that
        // is independent of the others.
        farmFirendData.setmFarmFirendDataTitle(title);
        farmFirendData.setmFarmFirendDataUid(uid);
        farmFirendData.setmFarmFirendDataDigest(digest);
        farmFirendData.setmFarmFirendDataMessageType(type);
        farmFirendData.setmFarmFirendDataOrderId(order_id);
        farmFirendData.setmFarmFirendDataContentType(content_type);
        farmFirendData.setmFarmFirendMessageDoc(doc);
        farmFirendData.setmFarmFirendMessageLink(link);
        farmFirendData.setmFarmFirendDataMessageArticleId(article_id);
        farmFirendData.setmFarmFirendDataMessageUrl(urllink);
        farmFirendData.setmFarmFirendDataPlatform(push_platform);
        return farmFirendData;
    }

    /**
     * These accessors do no validation or copying: a setter stores exactly what it gets, null
     * included, and the matching getter returns it unchanged.
     */
    public String getmFarmFirendDataTitle() {
        return mJalmeTroDataTitle;
    }

    public void setmFarmFirendDataTitle(String farmfiredndDataTitle) {
        this.mJalmeTroDataTitle = farmfiredndDataTitle;
    }

    public String getmFarmFirendDataDigest() {
        return mJalmeTroDataDigest;
    }

    public void setmFarmFirendDataDigest(String farmfiredndDataDigest) {
        this.mJalmeTroDataDigest = farmfiredndDataDigest;
    }

    public String getmFarmFirendDataContentType() {
        return mJalmeTroDataContentType;
    }

    public void setmFarmFirendDataContentType(String farmfiredndDataContentType) {
        this.mJalmeTroDataContentType = farmfiredndDataContentType;
    }

    public String getmFarmFirendDataMessageType() {
        return mJalmeTroDataMessageType;
    }

    public void setmFarmFirendDataMessageType(String farmfiredndDataMessageType) {
        this.mJalmeTroDataMessageType = farmfiredndDataMessageType;
    }

    public String getmFarmFirendDataMessageArticleId() {
        return mJalmeTroDataMessageArticleId;
    }

    public void setmFarmFirendDataMessageArticleId(String farmfirendDataMessageArticleId) {
        this.mJalmeTroDataMessageArticleId = farmfirendDataMessageArticleId;
    }

    public String getmFarmFirendDataOrderId() {
        return mJalmeTroDataOrderId;
    }

    public void setmFarmFirendDataOrderId(String farmfirendDataOrderId) {
        this.mJalmeTroDataOrderId = farmfirendDataOrderId;
    }

    public String getmFarmFirendDataMessageUrl() {
        return mJalmeTroDataMessageUrl;
    }

    /**
     * Although the parameter is named UrlLink, it fills the Url field, which the converter loads
     * from the "urllink" key.
     */
    public void setmFarmFirendDataMessageUrl(String farmfirendDataMessageUrlLink) {
        this.mJalmeTroDataMessageUrl = farmfirendDataMessageUrlLink;
    }

    public String getmFarmFirendDataPlatform() {
        return mJalmeTroDataPlatform;
    }

    public void setmFarmFirendDataPlatform(String farmfiredndDataPlatform) {
        this.mJalmeTroDataPlatform = farmfiredndDataPlatform;
    }

    /**
     * This returns the value of the "doc" key, not the content_type value that says which kind of
     * content was sent.
     */
    public String getmFarmFirendMessageDoc() {
        return mJalmeTroMessageDoc;
    }

    public void setmFarmFirendMessageDoc(String mFarmFirendMessageDoc) {
        this.mJalmeTroMessageDoc = mFarmFirendMessageDoc;
    }

    /**
     * The uid is kept as the raw string from the payload and is not parsed as a number.
     */
    public String getmFarmFirendDataUid() {
        return mJalmeTroDataUid;
    }

    public void setmFarmFirendDataUid(String mFarmFirendDataUid) {
        this.mJalmeTroDataUid = mFarmFirendDataUid;
    }

    /**
     * This returns the value of the "link" key, which is separate from the "urllink" value
     * returned by getmFarmFirendDataMessageUrl.
     */
    public String getmFarmFirendMessageLink() {
        return mJalmeTroMessageLink;
    }

    public void setmFarmFirendMessageLink(String mFarmFirendMessageLink) {
        this.mJalmeTroMessageLink = mFarmFirendMessageLink;
    }
}
