/*
 * Defines the fixed set of result codes and user-facing messages that the brand domain reports,
 * each constant pairing a string code with a Chinese message through the IRestCode contract. Codes
 * are grouped by operation: a leading "2", then a four-digit group, then a three-digit sequence,
 * so 20006004 is the fourth entry of group 0006 (online point operations). Several constants reuse
 * one code, since a group's parameter errors all sit under its 001 code. The message is therefore
 * what tells them apart. The enum holds no mutable state beyond construction, and each constant is
 * created once when the class loads.
 */
package cn.lorrevo.mmp.brand.domain.constant;

import com.pcgroup.framework.common.entity.IRestCode;

/**
 * Implementing IRestCode lets any of these constants be handed wherever that interface's getCode
 * and getMessage are expected. Because codes repeat (six constants carry "20003001", for example),
 * resolving a constant from its code string alone cannot pick out one entry; match on the constant
 * itself or on code plus message.
 */
public enum ResponseCode implements IRestCode {
    /**
     * "0" is the only success code; every other code in the enum is either negative or eight
     * digits long, except PUBLIC_BAD_REQUEST.
     */
    PUBLIC_SUCCESS("0", "成功"),
    /**
     * This code carries the same message as PUBLIC_SUCCESS but a different code, so a check that
     * compares messages would treat the two as equal while a check on codes would not.
     */
    PUBLIC_PLACE_HOLDER("-100000", "成功"),// 成功场景占位错误码

    // 参数校验过程提示问题
    PUBLIC_NOT_FOUND("-100001", "查询结果为空"),
    /**
     * The PUBLIC group uses negative six-digit codes counting up in magnitude from -100000,
     * separate from the eight-digit operation groups below.
     */
    PUBLIC_EMPTY_PARAM("-100002", "查询条件不能为空"),
    /**
     * "400" is three digits, unlike its neighbours, so code length is not a reliable way to tell
     * the shared PUBLIC entries from the others.
     */
    PUBLIC_BAD_REQUEST("400", "参数错误"),

    /** 校验结果为查询条件都为空 */
    QUERY_DEFAULT_PARAM_WRONG("20001001", "查询条件不能都为空"),
    /** mobileCard不合法 */
    QUERY_DEFAULT_MOBILE_CARD_FORMAT_WRONG("20001002", "手机号格式错误"),

    /**查会员查无会员信息*/
    QUERY_DEFAULT_CAN_NOT_FIND_MEMBER_INFO("20001003", "未找到相关会员信息"),
    /**查会员查无会员卡信息*/
    QUERY_DEFAULT_CAN_NOT_FIND_MEMBER_CARD("20001004", "未找到相关会员卡信息"),
    /** 二维码已过期 */
    QUERY_DEFAULT_QRCODE_OVERDUE("20001005", "二维码已过期"),

    /**创建二维码cardNo无效*/
    CREATE_QRCODE_CARD_NO_WRONG("20002001", "卡号参数不合法"),
    /**创建二维码查无会员卡信息*/
    CREATE_QRCODE_CARD_NOT_EXIST_WRONG("20002002", "会员卡不存在"),
    /**创建二维码会员卡状态异常*/
    CREATE_QRCODE_CARD_STATUS_WRONG("20002003", "会员卡状态异常"),

    /** outTradeNO无效 */
    OPEN_CARD_OUTTRADENO_WRONG("20003001", "outTradeNO错误（未传递或格式错误）"),
    /** cardId无效 */
    OPEN_CARD_CARDID_WRONG("20003001", "cardId错误（未传递或格式错误）"),
    /** birthday无效*/
    OPEN_CARD_BIRTHDAY_WRONG("20003001", "birthday错误（未传递或格式错误）"),
    /** mobileNo无效*/
    OPEN_CARD_MOBILENO_WRONG("20003001", "mobileNo错误（未传递或格式错误）"),
    /** 会员邮箱格式错误 */
    OPEN_CARD_EMAIL_WRONG("20003001", "email错误（未传递或格式错误）"),
    /** 会员性别格式错误 */
    OPEN_CARD_GENDER_WRONG("20003001", "gender错误（未传递或格式错误）"),
    /** 会员不存在 */
    OPEN_CARD_MEMBER_NOT_EXIST_WRONG("20003002", "会员不存在"),
    /** 查无会员卡信息*/
    OPEN_CARD_MEMBER_CARD_NOT_EXIST_WRONG("20003003", "会员卡不存在"),
    /** 查无卡模板信息*/
    OPEN_CARD_TEMPLATE_NOT_EXIST_WRONG("20003004", "卡模板不存在"),
    /** 查无可用静态卡*/
    OPEN_CARD_NO_USEFUL_STATIC_CARD_WRONG("20003005", "找不到可用静态卡"),

    /**
     * Group 0004 holds the card-status query errors; its cardId message text is identical to
     * OPEN_CARD_CARDID_WRONG, yet the code differs (20004001 versus 20003001), so the group is
     * recoverable only from the code.
     */
    QUERY_STATUS_CARDID_WRONG("20004001", "cardId错误（未传递或格式错误）"),
    /**
     * The message here speaks of a missing card number although the constant's name says member
     * info; go by the message text when judging what a caller will see.
     */
    QUERY_STATUS_NO_MEMBER_INFO("20004002", "会员卡号不存在"),

    /**
     * Group 0006 (online) and group 0007 (offline) use the same suffixes 001 to 007 for the same
     * situations, so an online code plus 1000 gives the offline counterpart, e.g. 20006004 becomes
     * 20007004 for a duplicate order.
     */
    OPERATE_POINT_ONLINE_PARAM_WRONG("20006001", "参数错误"),
    // 查无会员卡信息
    OPERATE_POINT_ONLINE_MEMBER_CARD_NOT_EXIST_WRONG("20006002", "会员卡不存在或已注销"),
    // 会员卡状态异常
    OPERATE_POINT_ONLINE_MEMBER_CARD_STATUS_WRONG("20006003", "会员卡状态异常"),
    // 订单重复
    OPERATE_POINT_ONLINE_ORDER_DUPLICATE_WRONG("20006004", "订单重复，无法操作积分"),
    // 该会员不是雇员，
    OPERATE_POINT_ONLINE_NOT_EMPLOYEE_WRONG("20006005", "该会员不是雇员，无法操作雇员积分"),
    // 积分不足
    OPERATE_POINT_ONLINE_NOT_ENOUGH_WRONG("20006006", "积分不足"),
    /**
     * The last online point entry; its offline twin is 20007007, and new online point codes would
     * continue at 20006008.
     */
    OPERATE_POINT_ONLINE_ACCOUNT_WRONG("20006007", "account异常"),

    // 参数错误
    OPERATE_POINT_OFFLINE_PARAM_WRONG("20007001", "参数错误"),
    // 查询会员卡信息
    OPERATE_POINT_OFFLINE_MEMBER_CARD_NOT_EXIST_WRONG("20007002", "会员卡不存在或已注销"),
    // 会员卡状态异常
    OPERATE_POINT_OFFLINE_MEMBER_CARD_STATUS_WRONG("20007003", "会员卡状态异常"),
    // 订单重复
    OPERATE_POINT_OFFLINE_ORDER_DUPLICATE_WRONG("20007004", "订单重复，无法操作积分"),
    // 该会员不是雇员，
    OPERATE_POINT_OFFLINE_NOT_EMPLOYEE_WRONG("20007005", "该会员不是雇员，无法操作雇员积分"),
    // 积分不足
    OPERATE_POINT_OFFLINE_NOT_ENOUGH_WRONG("20007006", "积分不足"),
    /**
     * Offline point errors continue past this entry with 20007008 for an expired QR code, a case
     * the online group has no code for.
     */
    OPERATE_POINT_OFFLINE_ACCOUNT_WRONG("20007007", "account异常"),

    // 二维码已过期
    OPERATE_POINT_OFFLINE_QRCODE_OVERDUE_WRONG("20007008", "二维码已过期"),

    // 参数校验错误
    QUERY_POINT_PARAM_WRONG("20008001", "参数错误"),

    // 参数校验错误
    QUERY_POINT_LOG_PARAM_WRONG("20009001", "参数错误"),

    // 参数错误
    OPERATE_SEGMENT_PARAM_WRONG("20010001", "参数错误"),
    // 查询会员卡信息
    OPERATE_SEGMENT_MEMBER_CARD_NOT_EXIST_WRONG("20010002", "会员卡不存在或已注销"),
    // 会员卡状态异常
    OPERATE_SEGMENT_MEMBER_CARD_STATUS_WRONG("20010003", "会员卡状态异常"),
    // 查询会员卡信息异常，只能创建
    OPERATE_SEGMENT_MEMBER_CANT_UPDATE_WRONG("20010004", "会员卡的Segment不存在，只能创建"),
    // 会员卡的Segment已存在，只能更新
    OPERATE_SEGMENT_MEMBER_CANT_CREATE_WRONG("20010005", "会员卡的Segment已存在，只能更新"),

    // 参数错误
    OPERATE_ACCOUNT_PARAM_WRONG("20011001", "参数错误"),
    // 查询会员卡信息
    OPERATE_ACCOUNT_MEMBER_CARD_NOT_EXIST_WRONG("20011002", "会员卡不存在或已注销"),
    // 会员卡状态异常
    OPERATE_ACCOUNT_MEMBER_CARD_STATUS_WRONG("20011003", "会员卡状态异常"),
    // 会员卡已经绑定了account号
    OPERATE_ACCOUNT_MEMBER_BINDING_WRONG("20011004", "account无法重复绑定"),

    /** memberCardNo错误（未传递或格式错误） */
    MEMBER_INFO_UPDATE_MEMBERCARDNO_WRONG("20012001", "memberCardNo错误（未传递或格式错误）"),
    /** mobileNo错误（未传递或格式错误）*/
    MEMBER_INFO_UPDATE_MOBILENO_WRONG("20012001", "mobileNo错误（未传递或格式错误）"),
    /** contactFirstName错误（未传递或格式错误）*/
    MEMBER_ACTIVE_CONTACTFIRSTNAME_WRONG("20012001", "contactFirstName错误（未传递或格式错误）"),
    /** contactLastName错误（未传递或格式错误） */
    MEMBER_ACTIVE_CONTACTLASTNAME_WRONG("20012001", "contactLastName错误（未传递或格式错误）"),
    /** gender错误（未传递或格式错误）*/
    MEMBER_INFO_UPDATE_GENDER_WRONG("20012001", "gender错误（未传递或格式错误）"),
    /** birthday错误（未传递或格式错误）*/
    MEMBER_INFO_UPDATE_BIRTHDAY_WRONG("20012001", "birthday错误（未传递或格式错误）"),
    /** email错误（未传递或格式错误） */
    MEMBER_INFO_UPDATE_EMAIL_WRONG("20012001", "email错误（未传递或格式错误）"),
    /** personalIncome错误（未传递或格式错误）*/
    MEMBER_INFO_UPDATE_PERSONALINCOME_WRONG("20012001", "personalIncome错误（未传递或格式错误）"),
    /** householdIncome错误（未传递或格式错误）*/
    MEMBER_INFO_UPDATE_HOUSEHOLDINCOME_WRONG("20012001", "householdIncome错误（未传递或格式错误）"),
    /** maritalStatus错误（未传递或格式错误） */
    MEMBER_INFO_UPDATE_MARITALSTATUS_WRONG("20012001", "maritalStatus错误（未传递或格式错误）"),
    /** childNum错误（未传递或格式错误） */
    MEMBER_INFO_UPDATE_CHILDNUM_WRONG("20012001", "childNum错误（未传递或格式错误）"),
    /** receivePromotionFlag错误（未传递或格式错误）*/
    MEMBER_INFO_UPDATE_RECEIVEPROMOTIONFLAG_WRONG("20012001", "receivePromotionFlag错误（未传递或格式错误）"),
    /** internMailFlag错误（未传递或格式错误） */
    MEMBER_INFO_UPDATE_INTERNMAILFLAG_WRONG("20012001", "internMailFlag错误（未传递或格式错误）"),
    /** internEmailFlag错误（未传递或格式错误） */
    MEMBER_INFO_UPDATE_INTERNEMAILFLAG_WRONG("20012001", "internEmailFlag错误（未传递或格式错误）"),
    /** internSmsFlag错误（未传递或格式错误）*/
    MEMBER_INFO_UPDATE_INTERNSMSFLAG_WRONG("20012001", "internSmsFlag错误（未传递或格式错误）"),
    /** privacyAgreeFlag错误（未传递或格式错误）*/
    MEMBER_INFO_UPDATE_PRIVACYAGREEFLAG_WRONG("20012001", "privacyAgreeFlag错误（未传递或格式错误）"),
    /** agree错误（未传递或格式错误）*/
    MEMBER_INFO_UPDATE_AGREE_WRONG("20012001", "agree错误（未传递或格式错误）"),
    /** skinType错误（未传递或格式错误）*/
    MEMBER_INFO_UPDATE_SKINTYPE_WRONG("20012001", "skinType错误（未传递或格式错误）"),
    /** subClub错误（未传递或格式错误）*/
    MEMBER_INFO_UPDATE_SUBCLUB_WRONG("20012001", "subClub错误（未传递或格式错误）"),
    /**查无会员卡信息*/
    MEMBER_INFO_UPDATE_CARD_NOT_EXIST_WRONG("20012002", "会员卡不存在"),
    /**查无会员信息*/
    MEMBER_INFO_UPDATE_MEMBER_NOT_EXIST_WRONG("20012003", "会员不存在"),
    /**激活会员卡时，会员卡已激活*/
    MEMBER_ACTIVE_CARD_STATUS_NORMAL_WRONG("20012004", "激活失败,会员卡已被使用"),
    /**激活会员卡时, 会员卡状态异常*/
    MEMBER_ACTIVE_CARD_STATUS_WRONG("20012005", "会员卡状态异常"),
    /**激活会员卡时, 激活卡号已被使用*/
    MEMBER_ACTIVE_CARD_EXIST_WRONG("20012006", "该卡号已被使用"),


    /** mobileNo错误（未传递或格式错误） */
    COMM_INFO_MOBILENO_WRONG("20013001", "mobileNo错误（未传递或格式错误）"),
    /** appUserId错误（未传递或格式错误） */
    COMM_INFO_APPUSERID_WRONG("20013001", "appUserId错误（未传递或格式错误）"),
    /** gender错误（未传递或格式错误）*/
    COMM_INFO_GENDER_WRONG("20013001", "gender错误（未传递或格式错误）"),
    /** birthday错误（未传递或格式错误）*/
    COMM_INFO_BIRTHDAY_WRONG("20013001", "birthday错误（未传递或格式错误）"),
    /** email错误（未传递或格式错误） */
    COMM_INFO_EMAIL_WRONG("20013001", "email错误（未传递或格式错误）"),
    /** personalIncome错误（未传递或格式错误）*/
    COMM_INFO_PERSONALINCOME_WRONG("20013001", "personalIncome错误（未传递或格式错误）"),
    /** householdIncome错误（未传递或格式错误）*/
    COMM_INFO_HOUSEHOLDINCOME_WRONG("20013001", "householdIncome错误（未传递或格式错误）"),
    /** maritalStatus错误（未传递或格式错误） */
    COMM_INFO_MARITALSTATUS_WRONG("20013001", "maritalStatus错误（未传递或格式错误）"),
    /** childNum错误（未传递或格式错误） */
    COMM_INFO_CHILDNUM_WRONG("20013001", "childNum错误（未传递或格式错误）"),
    /** receivePromotionFlag错误（未传递或格式错误）*/
    COMM_INFO_RECEIVEPROMOTIONFLAG_WRONG("20013001", "receivePromotionFlag错误（未传递或格式错误）"),
    /** internMailFlag错误（未传递或格式错误） */
    COMM_INFO_INTERNMAILFLAG_WRONG("20013001", "internMailFlag错误（未传递或格式错误）"),
    /** internEmailFlag错误（未传递或格式错误） */
    COMM_INFO_INTERNEMAILFLAG_WRONG("20013001", "internEmailFlag错误（未传递或格式错误）"),
    /** internSmsFlag错误（未传递或格式错误）*/
    COMM_INFO_INTERNSMSFLAG_WRONG("20013001", "internSmsFlag错误（未传递或格式错误）"),
    /** privacyAgreeFlag错误（未传递或格式错误）*/
    COMM_INFO_PRIVACYAGREEFLAG_WRONG("20013001", "privacyAgreeFlag错误（未传递或格式错误）"),
    /** agree错误（未传递或格式错误）*/
    COMM_INFO_AGREE_WRONG("20013001", "agree错误（未传递或格式错误）"),
    /** skinType错误（未传递或格式错误）*/
    COMM_INFO_SKINTYPE_WRONG("20013001", "skinType错误（未传递或格式错误）"),
    /** subClub错误（未传递或格式错误）*/
    COMM_INFO_SUBCLUB_WRONG("20013001", "subClub错误（未传递或格式错误）"),
    /** three param all null */
    COMM_INFO_THREE_PARAM_ALL_NULL_WRONG("20013001", "memberId,mobileNo,appUserId不能都为空"),
    /** check duplicate register appuserId */
    OPERATE_COMM_MEMBER_APPUSERID_EXIST_WRONG("20013002", "注册失败，该appuserid已被绑定"),
    /** check member has bind appuserId */
    OPERATE_COMM_MEMBER_HAS_BIND_WRONG("20013003", "注册失败，渠道应用下该会员已绑定appuserid"),
    /** check is member card member */
    OPERATE_COMM_MEMBER_IS_CARD_MEMBER_WRONG("20013004", "操作失败，该会员为卡会员，无法进行泛会员操作"),
    /**check member status*/
    OPERATE_COMM_MEMBER_STATUS_WRONG("20013005", "会员状态异常"),
    /** check already unbind */
    OPERATE_COMM_MEMBER_UNBIND_EXIST_WRONG("20013006", "解绑失败，该会员已解绑"),
    /**查会员查无会员信息*/
    OPERATE_COMM_MEMBER_CAN_NOT_FIND_MEMBER_INFO("20013007", "未找到相关会员信息"),

    /** COUPON_UPDATE_PARAM 错误 */
    COMMON_MEMBER_COUPON_UPDATE_PARAM_WRONG("20014001", "操作的泛会员权益数目有误"),
    /** COUPON_UPDATE_TYPE 错误 */
    COMMON_MEMBER_COUPON_UPDATE_TYPE_WRONG("20014001", "泛会员积权益的操作类型有误"),
    /** COUPON_UPDATE_PARAM 缺失 */
    COMMON_MEMBER_COUPON_UPDATE_PARAM_MISSING("20014001", "泛会员权益的输入参数缺失"),
    /**COUPON_QUERY_APP_PARAM 错误*/
    COMMON_MEMBER_COUPON_QUERY_APP_PARAM_MISSING("20014002", "泛会员权益类别的参数有误"),
    /**COUPON_QUERY_MEM_PARAM 错误*/
    COMMON_MEMBER_COUPON_QUERY_MEM_PARAM_WRONG("20014003", "泛会员类别不存在或状态不可用"),
    /**查会员查无会员信息*/
    COMMON_MEMBER_COUPON_CAN_NOT_FIND_MEMBER_INFO("20014004", "未找到相关会员信息"),
    /**查会员权益值不足错误*/
    COMMON_MEMBER_COUPON_POINT_NO_ENOUGH("20014005", "泛会员权益值不足扣减"),
    /**会员状态不为正常*/
    COMMON_MEMBER_COUPON_MEMBER_STATUS_ERROR("20014006", "会员状态异常不可操作"),


    /** jobStatus错误（未传递或格式错误）*/
    JOB_TYPE_JOBSTATUS_WRONG("20015001", "jobStatus错误（未传递或格式错误）"),
    /** jobValue错误（未传递或格式错误）*/
    JOB_TYPE_JOBVALUE_WRONG("20015001", "jobValue错误（未传递或格式错误）"),
    /** 职业编码重复*/
    JOB_TYPE_JOBVALUE_DUPLICATE("20015002", "参数jobTypes的jobValue重复"),

    // 参数错误
    OPERATE_POINT_CHECK_PARAM_WRONG("20016001", "参数错误"),
    // 查询会员卡信息
    OPERATE_POINT_CHECK_MEMBER_CARD_NOT_EXIST_WRONG("20016002", "会员卡不存在或已注销"),
    // 订单不存在
    OPERATE_POINT_CHECK_ORDER_IS_NOT_EXIST_WRONG("20016003", "订单不存在，isMissingOrder却为0"),
    // 订单已存在
    OPERATE_POINT_CHECK_ORDER_IS_EXIST_WRONG("20016004", "订单已存在，isMissingOrder却为1"),
    // 订单已对账，不能重复对账
    OPERATE_POINT_CHECK_DISPOSE_WRONG("20016005", "订单已对账，不能重复对账"),
    // 对账操作异常
    OPERATE_POINT_CHECK_WRONG("20016006", "对账操作异常"),

    /**
     * AES加密失败
     */
    ENCRYPTOR_ENCRYPT_WRONG("20017001", "AES加密失败"),
    /**
     * Pairs with ENCRYPTOR_ENCRYPT_WRONG in group 0017, one code for each direction, so a caller
     * can tell from the code alone whether encryption or decryption failed.
     */
    ENCRYPTOR_DECRYPT_WRONG("20017002", "AES解密失败"),

    /**
     * 生成静态卡失败
     */
    BATCH_GENERATE_STATIC_CARD_WRONG("20018001", "待生成静态卡数量:%s, 超过卡模板%s剩余可生成数量%s"),

    /**
     * 无效静态卡模板id
     */
    BATCH_GENERATE_STATIC_CARD_CARD_TEMPLATE_ID_ABSENT("20018002", "无效静态卡模板id: %s"),

    /**
     * 无效生成静态卡数量
     */
    BATCH_GENERATE_STATIC_CARD_NEEDNUMBER_WRONG("20018003", "请提供有效生成静态卡数量"),


    /**
     * The lone semicolon ends the constant list; the trailing comma on the previous constant is
     * legal Java, so new constants can be added above this line without editing their neighbours.
     */
    ;

    /**
     * Set only by the constructor and never reassigned in this enum, so each constant's code stays
     * as declared for the life of the program.
     */
    private String code;
    /**
     * Some messages are format patterns rather than finished text: the group 0018 entries hold %s
     * placeholders, three in BATCH_GENERATE_STATIC_CARD_WRONG, e.g. filled as 50, a template id
     * and 20 to say 50 cards exceed that template's 20 remaining.
     */
    private String message;

    /**
     * Enum constructors are implicitly private, so the constants listed above are the only
     * instances; both arguments are stored unchanged, with no check for duplicate codes or blank
     * messages.
     */
    ResponseCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Returns the stored string as is; callers comparing codes must use string equality, since "0"
     * and "-100000" are text, not numbers.
     */
    @Override
    public String getCode() {
        return code;
    }

    /**
     * Returns the raw message, including any unfilled %s placeholders; formatting them with real
     * values is left to whoever builds the response from this constant.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
