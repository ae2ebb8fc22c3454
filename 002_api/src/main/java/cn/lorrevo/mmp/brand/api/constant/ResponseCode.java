/*
 * Defines the fixed catalogue of response codes and messages handed out through the IRestCode
 * contract, with each enum constant pairing a code string with a Chinese message. Codes follow the
 * eight-digit layout in the block comment below: the leading 2 and the next four digits pick the
 * operation group, from 0001 for QueryDefault to 0019 for OperatePointManual. The last three
 * digits number the reason inside that group. Several constants share one code, so the code alone
 * does not identify a constant. Two messages are format templates that the caller must fill in.
 */
package cn.lorrevo.mmp.brand.api.constant;

import com.pcgroup.framework.common.entity.IRestCode;

/**
 * The enum only stores and returns the code/message pair. It has no lookup from a code string back
 * to a constant, and shared codes would make such a lookup ambiguous anyway.
 */
public enum ResponseCode implements IRestCode {

    /*响应码说明（长度8位）：

0	00000000
	    成功	0
	    placeholder	-100000
20000000	20001000	QueryDefault
20002000	CreateQrCode
20003000	OpenCard
20004000	QueryStatus
	20006000	OperatePointOnline
	20007000	OperatePointOffline
	20008000	QueryPoint
	20009000	QueryPointLog
	20010000	OperateSegment
	20011000	OperateAccount
20012000	UpdateMemberInfo
20013000	OperateComm
	20014000	CommonMemberCoupon
20015000	JobType
	20016000	OperateCheck
20017000	Encryptor
20018000	BatchGenerateStaticCard
	20019000	OperatePointManual*/

    /** 公共 */
    PUBLIC_SUCCESS                                                              ( "0", "成功"),
    /**
     * The code "-100000" is signed and has seven characters, so it sits outside the eight-digit
     * scheme. Its message text equals PUBLIC_SUCCESS's, so a client that shows only the message
     * cannot tell the two apart.
     */
    PUBLIC_PLACE_HOLDER                                                         ("-100000", "成功"),


    /** QueryDefault */
    QUERY_DEFAULT_PARAM_WRONG                                                   ("20001001", "查询条件不能都为空"),
    /**
     * Suffixes in this group are 001, 002, 003 and 005, so a new QueryDefault reason needs a
     * suffix not already taken here.
     */
    QUERY_DEFAULT_MOBILE_CARD_FORMAT_WRONG                                      ("20001002", "手机号格式错误"),
    QUERY_DEFAULT_CAN_NOT_FIND_MEMBER_INFO                                      ("20001003", "未找到相关会员信息"),
    /**
     * This reuses the same expired-QR-code text as OPERATE_POINT_OFFLINE_QRCODE_OVERDUE_WRONG
     * (20007008). The group digits in the code still show which operation failed.
     */
    QUERY_DEFAULT_QRCODE_OVERDUE                                                ("20001005", "二维码已过期"),

    /** CreateQrCode */
    CREATE_QRCODE_CARD_NO_WRONG                                                 ("20002001", "卡号参数不合法"),
    /**
     * Card failures get three codes: a malformed card number (001), no such card (002), and a card
     * in an abnormal state (003).
     */
    CREATE_QRCODE_CARD_NOT_EXIST_WRONG                                          ("20002002", "会员卡不存在"),
    CREATE_QRCODE_CARD_STATUS_WRONG                                             ("20002003", "会员卡状态异常"),


    /** OpenCard */
    OPEN_CARD_OUTTRADENO_WRONG                                                  ("20003001", "outTradeNO错误（未传递或格式错误）"),
    /**
     * Every OpenCard field-validation failure reuses 20003001 and differs only in the field named
     * in the message. A client branching on the code sees one bad-input case and must read the
     * message to learn which field failed.
     */
    OPEN_CARD_CARDID_WRONG                                                      ("20003001", "cardId错误（未传递或格式错误）"),
    OPEN_CARD_BIRTHDAY_WRONG                                                    ("20003001", "birthday错误（未传递或格式错误）"),
    OPEN_CARD_MOBILENO_WRONG                                                    ("20003001", "mobileNo错误（未传递或格式错误）"),
    OPEN_CARD_EMAIL_WRONG                                                       ("20003001", "email错误（未传递或格式错误）"),
    OPEN_CARD_GENDER_WRONG                                                      ("20003001", "gender错误（未传递或格式错误）"),
    /**
     * From here the suffixes run 002 to 005, one per missing resource: member, member card, card
     * template, usable static card.
     */
    OPEN_CARD_MEMBER_NOT_EXIST_WRONG                                            ("20003002", "会员不存在"),
    OPEN_CARD_MEMBER_CARD_NOT_EXIST_WRONG                                       ("20003003", "会员卡不存在"),
    OPEN_CARD_TEMPLATE_NOT_EXIST_WRONG                                          ("20003004", "卡模板不存在"),
    OPEN_CARD_NO_USEFUL_STATIC_CARD_WRONG                                       ("20003005", "找不到可用静态卡"),

    /** QueryStatus */
    QUERY_STATUS_CARDID_WRONG                                                   ("20004001", "cardId错误（未传递或格式错误）"),
    QUERY_STATUS_NO_MEMBER_INFO                                                 ("20004002", "会员卡号不存在"),

    /** OperatePointOnline */
    OPERATE_POINT_ONLINE_PARAM_WRONG                                            ("20006001", "参数有误"),
    OPERATE_POINT_ONLINE_MEMBER_CARD_NOT_EXIST_WRONG                            ("20006002", "会员卡不存在或已注销"),
    OPERATE_POINT_ONLINE_MEMBER_CARD_STATUS_WRONG                               ("20006003", "会员卡状态异常"),
    OPERATE_POINT_ONLINE_ORDER_DUPLICATE_WRONG                                  ("20006004", "订单重复，无法操作积分"),
    OPERATE_POINT_ONLINE_NOT_EMPLOYEE_WRONG                                     ("20006005", "该会员不是雇员，无法操作雇员积分"),
    OPERATE_POINT_ONLINE_NOT_ENOUGH_WRONG                                       ("20006006", "积分不足"),
    OPERATE_POINT_ONLINE_ACCOUNT_WRONG                                          ("20006007", "account异常"),

    /** OperatePointOffline */
    OPERATE_POINT_OFFLINE_PARAM_WRONG                                           ("20007001", "参数有误"),
    OPERATE_POINT_OFFLINE_MEMBER_CARD_NOT_EXIST_WRONG                           ("20007002", "会员卡不存在或已注销"),
    OPERATE_POINT_OFFLINE_MEMBER_CARD_STATUS_WRONG                              ("20007003", "会员卡状态异常"),
    OPERATE_POINT_OFFLINE_ORDER_DUPLICATE_WRONG                                 ("20007004", "订单重复，无法操作积分"),
    OPERATE_POINT_OFFLINE_NOT_EMPLOYEE_WRONG                                    ("20007005", "该会员不是雇员，无法操作雇员积分"),
    OPERATE_POINT_OFFLINE_NOT_ENOUGH_WRONG                                      ("20007006", "积分不足"),
    OPERATE_POINT_OFFLINE_ACCOUNT_WRONG                                         ("20007007", "account异常"),
    /**
     * Only the offline group has suffix 008, for an expired QR code.
     */
    OPERATE_POINT_OFFLINE_QRCODE_OVERDUE_WRONG                                  ("20007008", "二维码已过期"),

    /** QueryPoint */
    QUERY_POINT_PARAM_WRONG                                                     ("20008001", "参数有误"),

    /** QueryPointLog */
    QUERY_POINT_LOG_PARAM_WRONG                                                 ("20009001", "参数有误"),

    /** OperateSegment */
    OPERATE_SEGMENT_PARAM_WRONG                                                 ("20010001", "参数有误"),
    OPERATE_SEGMENT_MEMBER_CARD_NOT_EXIST_WRONG                                 ("20010002", "会员卡不存在或已注销"),
    OPERATE_SEGMENT_MEMBER_CARD_STATUS_WRONG                                    ("20010003", "会员卡状态异常"),
    /**
     * These are mirror cases. Suffix 004 means an update was requested but the card has no Segment
     * yet, so it can only be created. Suffix 005 means a create was requested but a Segment
     * exists, so it can only be updated.
     */
    OPERATE_SEGMENT_MEMBER_CANT_UPDATE_WRONG                                    ("20010004", "会员卡的Segment不存在，只能创建"),
    OPERATE_SEGMENT_MEMBER_CANT_CREATE_WRONG                                    ("20010005", "会员卡的Segment已存在，只能更新"),

    /** OperateAccount */
    OPERATE_ACCOUNT_PARAM_WRONG                                                 ("20011001", "参数有误"),
    OPERATE_ACCOUNT_MEMBER_CARD_NOT_EXIST_WRONG                                 ("20011002", "会员卡不存在或已注销"),
    OPERATE_ACCOUNT_MEMBER_CARD_STATUS_WRONG                                    ("20011003", "会员卡状态异常"),
    OPERATE_ACCOUNT_MEMBER_BINDING_WRONG                                        ("20011004", "account无法重复绑定"),

    /** UpdateMemberInfo*/
    MEMBER_INFO_UPDATE_MEMBERCARDNO_WRONG                                       ("20012001", "memberCardNo错误（未传递或格式错误）"),
    MEMBER_INFO_UPDATE_MOBILENO_WRONG                                           ("20012001", "mobileNo错误（未传递或格式错误）"),
    MEMBER_ACTIVE_CONTACTFIRSTNAME_WRONG											("20012001", "contactFirstName错误（未传递或格式错误）"),
   	MEMBER_ACTIVE_CONTACTLASTNAME_WRONG											("20012001", "contactLastName错误（未传递或格式错误）"),
    MEMBER_INFO_UPDATE_GENDER_WRONG                                             ("20012001", "gender错误（未传递或格式错误）"),
    MEMBER_INFO_UPDATE_BIRTHDAY_WRONG                                           ("20012001", "birthday错误（未传递或格式错误）"),
    MEMBER_INFO_UPDATE_EMAIL_WRONG                                              ("20012001", "email错误（未传递或格式错误）"),
    MEMBER_INFO_UPDATE_PERSONALINCOME_WRONG                                     ("20012001", "personalIncome错误（未传递或格式错误）"),
    MEMBER_INFO_UPDATE_HOUSEHOLDINCOME_WRONG                                    ("20012001", "householdIncome错误（未传递或格式错误）"),
    MEMBER_INFO_UPDATE_MARITALSTATUS_WRONG                                      ("20012001", "maritalStatus错误（未传递或格式错误）"),
    MEMBER_INFO_UPDATE_CHILDNUM_WRONG                                           ("20012001", "childNum错误（未传递或格式错误）"),
    MEMBER_INFO_UPDATE_RECEIVEPROMOTIONFLAG_WRONG                               ("20012001", "receivePromotionFlag错误（未传递或格式错误）"),
    MEMBER_INFO_UPDATE_INTERNMAILFLAG_WRONG                                     ("20012001", "internMailFlag错误（未传递或格式错误）"),
    MEMBER_INFO_UPDATE_INTERNEMAILFLAG_WRONG                                    ("20012001", "internEmailFlag错误（未传递或格式错误）"),
    MEMBER_INFO_UPDATE_INTERNSMSFLAG_WRONG                                      ("20012001", "internSmsFlag错误（未传递或格式错误）"),
    MEMBER_INFO_UPDATE_PRIVACYAGREEFLAG_WRONG                                   ("20012001", "privacyAgreeFlag错误（未传递或格式错误）"),
    MEMBER_INFO_UPDATE_AGREE_WRONG                                              ("20012001", "agree错误（未传递或格式错误）"),
    MEMBER_INFO_UPDATE_SKINTYPE_WRONG                                           ("20012001", "skinType错误（未传递或格式错误）"),
    MEMBER_INFO_UPDATE_SUBCLUB_WRONG                                            ("20012001", "subClub错误（未传递或格式错误）"),
    MEMBER_INFO_UPDATE_CARD_NOT_EXIST_WRONG                                     ("20012002", "会员卡不存在"),
    MEMBER_INFO_UPDATE_MEMBER_NOT_EXIST_WRONG                                   ("20012003", "会员不存在"),
    /**
     * The MEMBER_ACTIVE constants take suffixes 004 to 006 inside the UpdateMemberInfo group: card
     * already in use, card status abnormal, card number already used.
     */
    MEMBER_ACTIVE_CARD_STATUS_NORMAL_WRONG                                         ("20012004", "激活失败,会员卡已被使用"),
    MEMBER_ACTIVE_CARD_STATUS_WRONG                                                ("20012005", "会员卡状态异常"),
    MEMBER_ACTIVE_CARD_EXIST_WRONG                                                 ("20012006", "该卡号已被使用"),

    /** OperateComm */
    COMM_INFO_MOBILENO_WRONG                                                    ("20013001", "mobileNo错误（未传递或格式错误）"),
    COMM_INFO_APPUSERID_WRONG                                                   ("20013001", "appUserId错误（未传递或格式错误）"),
    COMM_INFO_GENDER_WRONG                                                      ("20013001", "gender错误（未传递或格式错误）"),
    COMM_INFO_BIRTHDAY_WRONG                                                    ("20013001", "birthday错误（未传递或格式错误）"),
    COMM_INFO_EMAIL_WRONG                                                       ("20013001", "email错误（未传递或格式错误）"),
    COMM_INFO_PERSONALINCOME_WRONG                                              ("20013001", "personalIncome错误（未传递或格式错误）"),
    COMM_INFO_HOUSEHOLDINCOME_WRONG                                             ("20013001", "householdIncome错误（未传递或格式错误）"),
    COMM_INFO_MARITALSTATUS_WRONG                                               ("20013001", "maritalStatus错误（未传递或格式错误）"),
    COMM_INFO_CHILDNUM_WRONG                                                    ("20013001", "childNum错误（未传递或格式错误）"),
    COMM_INFO_RECEIVEPROMOTIONFLAG_WRONG                                        ("20013001", "receivePromotionFlag错误（未传递或格式错误）"),
    COMM_INFO_INTERNMAILFLAG_WRONG                                              ("20013001", "internMailFlag错误（未传递或格式错误）"),
    COMM_INFO_INTERNEMAILFLAG_WRONG                                             ("20013001", "internEmailFlag错误（未传递或格式错误）"),
    COMM_INFO_INTERNSMSFLAG_WRONG                                               ("20013001", "internSmsFlag错误（未传递或格式错误）"),
    COMM_INFO_PRIVACYAGREEFLAG_WRONG                                            ("20013001", "privacyAgreeFlag错误（未传递或格式错误）"),
    COMM_INFO_AGREE_WRONG                                                       ("20013001", "agree错误（未传递或格式错误）"),
    COMM_INFO_SKINTYPE_WRONG                                                    ("20013001", "skinType错误（未传递或格式错误）"),
    COMM_INFO_SUBCLUB_WRONG                                                     ("20013001", "subClub错误（未传递或格式错误）"),
    /**
     * The rule that memberId, mobileNo and appUserId may not all be empty reports 20013001, the
     * same code as a single malformed field. Only the message separates the two cases.
     */
    COMM_INFO_THREE_PARAM_ALL_NULL_WRONG                                        ("20013001", "memberId,mobileNo,appUserId不能都为空"),
    COMM_INFO_MEMBERID_WRONG                                                    ("20013001", "memberId错误（未传递或格式错误）"),
    /**
     * Suffixes 002 to 007 cover binding and status outcomes. They are appUserId already bound,
     * member already bound under the channel app, card member refused a general-member operation,
     * abnormal status, already unbound, and member not found.
     */
    OPERATE_COMM_MEMBER_APPUSERID_EXIST_WRONG                                   ("20013002", "注册失败，该appuserid已被绑定"),
    OPERATE_COMM_MEMBER_HAS_BIND_WRONG                                          ("20013003", "注册失败，渠道应用下该会员已绑定appuserid"),
    OPERATE_COMM_MEMBER_IS_CARD_MEMBER_WRONG                                    ("20013004", "操作失败，该会员为卡会员，无法进行泛会员操作"),
    OPERATE_COMM_MEMBER_STATUS_WRONG                                            ("20013005", "会员状态异常"),
    OPERATE_COMM_MEMBER_UNBIND_EXIST_WRONG                                      ("20013006", "解绑失败，该会员已解绑"),
    OPERATE_COMM_MEMBER_CAN_NOT_FIND_MEMBER_INFO                                ("20013007", "未找到相关会员信息"),


    /** COMMONMEMBERCOUPON */
    COMMON_MEMBER_COUPON_UPDATE_PARAM_WRONG                                     ("20014001", "操作的泛会员权益数目有误"),
    COMMON_MEMBER_COUPON_UPDATE_TYPE_WRONG                                      ("20014001", "泛会员积权益的操作类型有误"),
    COMMON_MEMBER_COUPON_UPDATE_PARAM_MISSING                                   ("20014001", "泛会员权益的输入参数缺失"),
    COMMON_MEMBER_COUPON_QUERY_APP_PARAM_MISSING                                ("20014002", "泛会员权益类别的参数有误"),
    COMMON_MEMBER_COUPON_QUERY_MEM_PARAM_WRONG                                  ("20014003", "泛会员类别不存在或状态不可用"),
    COMMON_MEMBER_COUPON_CAN_NOT_FIND_MEMBER_INFO                               ("20014004", "未找到相关会员信息"),
    COMMON_MEMBER_COUPON_POINT_NO_ENOUGH                                        ("20014005", "泛会员权益值不足扣减"),
    COMMON_MEMBER_COUPON_MEMBER_STATUS_ERROR                                    ("20014006", "会员状态异常不可操作"),


    /** JobType */
    JOB_TYPE_JOBSTATUS_WRONG                                                    ("20015001", "jobStatus错误（未传递或格式错误）"),
    JOB_TYPE_JOBVALUE_WRONG                                                     ("20015001", "jobValue错误（未传递或格式错误）"),
    JOB_TYPE_JOBVALUE_DUPLICATE                                                 ("20015002", "参数jobTypes的jobValue重复"),

    /** OperatePointCheck */
    OPERATE_POINT_CHECK_PARAM_WRONG                                             ("20016001", "参数有误"),
    OPERATE_POINT_CHECK_MEMBER_CARD_NOT_EXIST_WRONG                             ("20016002", "会员卡不存在或已注销"),
    /**
     * Suffixes 003 and 004 check the caller's isMissingOrder flag against the stored order: 003
     * when the flag is 0 but no order exists, 004 when it is 1 but the order exists. Suffix 005
     * refuses to reconcile an already reconciled order, and 006 covers any other reconciliation
     * failure.
     */
    OPERATE_POINT_CHECK_ORDER_IS_NOT_EXIST_WRONG                                ("20016003", "订单不存在，isMissingOrder却为0"),
    OPERATE_POINT_CHECK_ORDER_IS_EXIST_WRONG                                    ("20016004", "订单已存在，isMissingOrder却为1"),
    OPERATE_POINT_CHECK_DISPOSE_WRONG                                           ("20016005", "订单已对账，不能重复对账"),
    OPERATE_POINT_CHECK_WRONG                                                   ("20016006", "对账操作异常"),

    /** Encryptor */
    ENCRYPTOR_ENCRYPT_WRONG                                                     ("20017001", "AES加密失败"),
    ENCRYPTOR_DECRYPT_WRONG                                                     ("20017002", "AES解密失败"),

    /** BatchGenerateStaticCard */
    BATCH_GENERATE_STATIC_CARD_WRONG                                            ("20018001", "待生成静态卡数量:%s, 超过卡模板(%s)剩余可生成数量(%s)"),
    /**
     * This is a one-slot template, filled with the rejected template id.
     */
    BATCH_GENERATE_STATIC_CARD_CARD_TEMPLATE_ID_ABSENT                          ("20018002", "无效静态卡模板id: %s"),
    BATCH_GENERATE_STATIC_CARD_NEEDNUMBER_WRONG                                 ("20018003", "请提供有效生成静态卡数量"),
    BATCH_GENERATE_LAST_BATCH_NO_FORMAT_WRONG                                   ("20018004", "上一个批次号格式错误，请联系工作人员排查"),
    BATCH_GENERATE_STATIC_CARD_IS_NULL_WRONG                                    ("20018005", "静态卡模板不能为空"),
    BATCH_GENERATE_STATIC_CARD_TEMPLATE_IS_NOT_EXIST_WRONG                      ("20018006", "静态卡模板不存在"),
    /**
     * Suffix 007 reports a count over the template's limit with the operation rolled back. Suffix
     * 009 reports a threshold breach that stops the task. These are separate from 001, which
     * carries the figures in its message.
     */
    BATCH_GENERATE_GENERATE_TOO_MUCH_CARD_WRONG                                 ("20018007", "待生成静态卡数量过多，超过卡模板设置上限，回滚操作"),
    /**
     * Suffix 008 rejects starting a batch task while one is already running. Suffix 010 refuses a
     * manual fill for a batch that is still generating.
     */
    BATCH_GENERATE_ALREADY_GENERATE_WRONG                                       ("20018008", "已有任务正在执行，请勿重复执行"),
    BATCH_GENERATE_REACH_THRESHOLD_WRONG                                        ("20018009", "超过阈值，无法创建卡,任务终止"),
    BATCH_GENERATE_IS_RUNNING_CAN_NOT_FILL_BY_MANUAL_WRONG                      ("20018010", "该批次静态卡正在生成，禁止填充"),

    /** OperatePointManual */
    OPERATE_POINT_MANUAL_PARAM_WRONG                                            ("20019001", "参数有误"),
    OPERATE_POINT_MANUAL_MEMBER_CARD_NOT_EXIST_WRONG                            ("20019002", "会员卡不存在或已注销"),
    OPERATE_POINT_MANUAL_MEMBER_CARD_STATUS_WRONG                               ("20019003", "会员卡状态异常"),
    OPERATE_POINT_MANUAL_ORDER_DUPLICATE_WRONG                                  ("20019004", "订单重复，无法操作积分"),
    OPERATE_POINT_MANUAL_NOT_EMPLOYEE_WRONG                                     ("20019005", "该会员不是雇员，无法操作雇员积分"),
    OPERATE_POINT_MANUAL_NOT_ENOUGH_WRONG                                       ("20019006", "积分不足"),
    /**
     * The semicolon ends the constant list, so a new constant goes before it, after a comma. Java
     * requires the fields and constructor below to follow the constants.
     */
    OPERATE_POINT_MANUAL_ACCOUNT_WRONG                                          ("20019007", "account异常");



    /**
     * Both fields are set once per constant by the constructor and are not reassigned anywhere in
     * this enum.
     */
    private String code;
    private String message;

    /**
     * Java runs this implicitly private constructor once per constant during class initialisation.
     * It takes the code first and the message second, so swapping the literals in a constant would
     * silently swap what the getters return.
     */
    ResponseCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
