/*
 * Gathers the app's shared compile-time constants in one companion object. It holds keys for
 * simple stored data, distinct Int codes for event bus messages, the server base address, request
 * parameter names, keys for intent extras, and the text of the user service agreement. Callers
 * read them as Constants.NAME. Each is a const val, so its value is copied into the calling code
 * at compile time, and a changed value only reaches code that is rebuilt. Nothing here checks the
 * values: each must match whatever reads it, whether the server, a stored entry or the screen that
 * takes an extra.
 */
package com.renrora.logisticsdriver.constants

/**
 * Has no instance members; every value sits in the companion object, so no Constants instance is
 * ever needed to read one.
 */
class Constants {
    /**
     * 简单数据存储
     */
    companion object {
        /**
         * Keys for stored data. Renaming either one leaves entries written under the old name out
         * of reach of code that asks with the new one.
         */
        const val SP_USER_DATA = "user_data"
        const val SP_USER_TOKEN = "user_token"

        /**
         * Eventbus
         */
        const val EVENTBUS_REFRESH_ORDER_HOME = 10000
        /**
         * All event codes in this group are distinct Ints, so a receiver can tell the messages
         * apart by comparing codes. A new code must not reuse any listed value, or two messages
         * would be read as the same one.
         */
        const val EVENTBUS_REFRESH_ORDER_MY = 10001
        const val EVENTBUS_SHOW_ORDER_HOME = 10010
        const val EVENTBUS_UPDATA_DOT = 10011
        const val EVENTBUS_REFRESH_MY_CAR = 15000
        const val EVENTBUS_REFRESH_USER_AUTH_3_DATA = 12000
        const val EVENTBUS_REFRESH_USER_AUTH_2_DATA = 13000
        const val EVENTBUS_REFRESH_USER_AUTH_4_DATA = 14000
        const val EVENTBUS_CLOSE_PROGRESSBAR_DIALOG = 20000

        /**
         * 基础
         */
        const val BASE_URL = "http://203.0.113.10:7002/"

        /**
         * Repository parmas
         */
        const val NET_NEW_PHONE = "newPhone"
        /**
         * NET_USERS_PASSWORD, NET_USER_PASSWORD and NET_PASS_WORD carry three different names.
         * "passWord" and "password" differ only in letter case, so they count as separate names
         * wherever keys are matched case-sensitively. Pick the constant whose value the endpoint
         * expects, not the one whose name reads best.
         */
        const val NET_USERS_PASSWORD = "userPassword"
        const val NET_USER_PASSWORD = "passWord"
        const val NET_KEY_WORD = "keyword"
        const val NET_CHANGE = "change"
        /**
         * These two names differ by one letter but carry unrelated values, and the second one
         * sends "phoneCode". NET_VERIFY_CODE and NET_CODE further down are two more distinct code
         * parameters, so choose among all four by value.
         */
        const val NET_VERFICATION_CODE = "verificationCode"
        const val NET_VERIFICATION_CODE = "phoneCode"
        const val NET_PASS_WORD = "password"
        const val NET_OLD_PASSWORD = "oldPassword"
        const val NET_INPUT_PASSWORD = "inputPassword"
        const val NET_DRIVER_ID = "driverId"
        const val NET_USER_CID = "userCID"
        const val NET_USER_NAME = "userName"
        const val NET_USER_SEX = "userSex"
        const val NET_USER_NICK_NAME = "userNickname"
        const val NET_USER_CARD_ID = "userCardid"
        const val NET_USER_CARD_BACK_IMG = "userCardbackimg"
        const val NET_USER_CARD_IMG = "userCardimg"
        const val NET_DRIVER_LICENSE_IMG = "driverLicenseImg"
        const val NET_DRIVER_LICENSE_BACK_IMG = "driverLicenseBackimg"
        const val NET_DRIVING_AGE = "drivingAge"

        /**
         * Parameter names for the driver's certificate fields, grouped apart from the personal and
         * vehicle fields around them.
         */
        const val NET_ROAD_TRANSPORT_PERMIT = "roadTransportPermit"
        const val NET_DRIVER_CERTIFICATE = "driverCertificate"
        const val NET_ROAD_TRANSPORT_OPERATION_CERTIFICATE = "roadTransportOperationCertificate"


        const val NET_CAR_NUMBER = "carNumber"
        const val NET_CAR_IDENTIFICATION_CODE = "carIdentificationCode"
        /**
         * The value "drivingLicenseImg" is close to NET_DRIVER_LICENSE_IMG's "driverLicenseImg"
         * but not equal, and the back-image pair differs the same way. Swapping them sends the
         * image under the other field's name.
         */
        const val NET_DRIVING_LICENSE_IMG = "drivingLicenseImg"
        const val NET_DRIVING_LICENSE_BACK_IMG = "drivingLicenseBackimg"
        const val NET_CAR_TYPE = "carType"
        const val NET_CAR_MODEL = "carModel"
        const val NET_CAR_AGE = "carAge"
        const val NET_CAR_NUMBER_COLOR = "carNumberColor"
        const val NET_CAR_AXLE_NUMBER = "carAxleNumber"
        const val NET_CAR_WIDE = "carWide"
        const val NET_CAR_LONG = "carLong"
        const val NET_CAR_HIGH = "carHigh"
        const val NET_CAR_PO_TYPE = "carPOType"
        const val NET_CAR_EMISSION_STANDARD = "carEmissionStandard"
        const val NET_CARRYING_CAPACITY = "carryingCapacity"
        /**
         * Unlike the string parameter names around them, these two are Int values, so they cannot
         * serve as a request parameter name.
         */
        const val NET_TOKEN_INVI_1 = 1001
        const val NET_TOKEN_INVI_2 = 1002

        const val NET_UUID = "uuid"
        const val NET_CODE = "code"
        const val NET_USER_TYPE = "userType"
        const val NET_USER_CLIENT = "userClient"
        const val NET_ADDRESS = "address"
        const val NET_ORDER_ID = "orderId"
        const val NET_DRIVER_ORDER_ID = "driverOrderId"
        const val NET_CAR_ID = "carId"
        /**
         * Paging parameter names: NET_PAGE_SIZE gives the item count per page and NET_CURRENT_PAGE
         * gives which page to return.
         */
        const val NET_PAGE_SIZE = "pageSize"
        const val NET_CURRENT_PAGE = "currentPage"
        const val NET_TYPE = "type"
        const val NET_START_ADDRESS = "startAddress"
        const val NET_LONGITUDE_AND_LATITUDE = "longitudeAndLatitude"
        const val NET_LOGISTICS_QUOTATION = "logisticsQuotation"
        const val NET_VERIFY_CODE = "verifyCode"
        const val NET_ACCOUNT = "account"
        const val NET_USER_PHONE = "phone"
        const val NET_USER_PHOTO = "userPhoto"
        const val NET_CAR_TAIL_IMG = "carTailImg"
        const val NET_CAR_HEAD_IMG = "carHeadImg"
        const val NET_CAR_SIDE_IMG = "carSideImg"
        /**
         * NET_CAR_LOAD, NET_CAR_WEIGHT, NET_RECEIVING_CAPACITY and NET_CARRYING_CAPACITY are four
         * separate parameter names, so a value sent under one is not read under another.
         */
        const val NET_CAR_LOAD = "carLoad"
        const val NET_CAR_WEIGHT = "carWeight"
        const val NET_RECEIVING_CAPACITY = "receivingCapacity"
        /**
         * Intent
         */
        const val NOTIFICATION_CLICKED = "notification_clicked"
        /**
         * Push and intent keys are looked up by exact string. The code that puts an extra and the
         * code that reads it must use the same constant, or the read finds nothing.
         */
        const val PUSH_TYPE = "pushType"
        const val PUSH_BIZ_ID = "pushBizID"
        const val INTENT_AUTHENTICATION_BEAN = "authenticationBean"
        const val INTENT_AUTH_TEMPORARY = "AuthenticationTemporaryBean"
        const val INTENT_DEPOT_SELECTED = "depotSelected"
        const val INTENT_DEPOT_ID = "depotId"
        const val INTENT_DEPOT_ITEM_SELECTED = "depotItemSelected"
        const val INTENT_BOOLEAN = "boolean"
        const val INTENT_SURPLUS_WEIGHT = "surplusWeight"
        /**
         * Same strings as NET_ORDER_ID and NET_DRIVER_ORDER_ID. Because the two groups are kept
         * apart, an intent key can be renamed without changing what is sent to the server, and the
         * reverse holds too.
         */
        const val INTENT_ORDER_ID = "orderId"
        const val INTENT_DRIVER_ORDER_ID = "driverOrderId"

        const val INTENT_INSPECTION_DETAIL_BEAN = "inspectionDetailBean"
        const val INTENT_INSPECTION_RESULT_ID = "inspectionResultId"
        const val INTENT_PATRIL_TASK = "patrilTaskBean"
        const val INTENT_TASK_ID = "taskId"
        const val INTENT_IS_CHANGED = "isChanged"
        /**
         * Same string as NET_TYPE, and INTENT_CAR_ID and INTENT_UUID likewise match NET_CAR_ID and
         * NET_UUID. Editing one side of such a pair leaves the other side unchanged.
         */
        const val INTENT_TYPE = "type"
        /**
         * Referenced under this spelling by its callers; changing the name means changing every
         * reference, while the value "carManageBean" can stay.
         */
        const val INETNT_CAR_MANAGE_BEAN = "carManageBean"
        const val INTENT_CAR_ID = "carId"
        const val INTENT_UUID = "uuid"
        const val INTENT_MYSTATUS = "mystatus"
        const val INTENT_ORDER_STATE = "orderState"
        const val INTENT_ORDER_BEAN = "orderBean"
        const val INTENT_CHECK_ID = "checkingId"
        const val INTENT_LEAVE_ID = "leaveId"
        const val INTENT_SHOW_BOTTOM_LAYOUT = "showBottomLayout"
        const val INTENT_IS_BIND = "isBind"
        const val INTENT_IS_HISTORY = "isHistory"
        const val INTENT_TITLE = "title"
        const val INTENT_IS_ABOUT_US = "isAboutUs"
        /**
         * Every extra key in this group, including the push keys, is a distinct string, so one
         * intent can carry any mix of them. A new key must keep that, because putting a second
         * extra under an existing key replaces the first.
         */
        const val INTENT_NEED_GO_LOGIN = "needGoLogin"
        /**
         * 声明（用户服务协议）
         */
        const val AGREEMENT_STRING = "用户服务协议及隐私政策\n" +
                "\n" +
                "在此特别提醒您（用户）在注册成为用户之前，请认真阅读本《用户协议》（以下简称“协议”），确保您充分理解本协议中各条款。请您审慎阅读并选择接受或不接受本协议。您的注册、登录、使用等行为将视为对本协议的接受，并同意接受本协议各项条款的约束。本协议约定星河示例商贸集团（以下简称“星河平台”）与用户之间关于“星河通”软件服务（以下简称“服务“）的权利义务。“用户”是指注册、登录、使用本服务的个人。本协议可由星河平台随时更新，更新后的协议条款一旦公布即代替原来的协议条款，恕不再另行通知，用户可在本APP中查阅最新版协议条款。在修改协议条款后，如果用户不接受修改后的条款，请立即停止使用星河通提供的服务，用户继续使用服务将被视为接受修改后的协议。 \n" +
                " \n" +
                "一、账号注册\n" +
                "1、用户在使用本服务前需要注册一个“星河通”账号。“星河通”账号应当使用手机号码绑定注册，请用户使用尚未与“星河通”账号绑定的手机号码，以及未被服务根据本协议封禁的手机号码注册“星河通”账号。服务可以根据用户需求或产品需要对账号注册和绑定的方式进行变更，而无须事先通知用户。 \n" +
                "2、用户注册时应当授权星河平台及使用其个人信息方可成功注册“星河通”账号。故用户完成注册即表明用户同意服务提取、公开及使用用户的信息。 \n" +
                "3、鉴于“星河通”账号的绑定注册方式，您同意服务在注册时将允许您的手机号码及手机设备识别码等信息用于注册。 \n" +
                "4、在用户注册及使用本服务时，星河通需要搜集能识别用户身份的个人信息以便服务可以在必要时联系用户，或为用户提供更好的使用体验。星河通搜集的信息包括但不限于用户的姓名、地址；星河通同意对这些信息的使用将受限于第三条用户个人隐私信息保护的约束。 \n" +
                " \n" +
                "二、用户个人隐私信息保护\n" +
                "1、如果星河平台发现或收到他人举报或投诉用户违反本协议约定的，星河平台有权不经通知随时对相关内容，包括但不限于用户资料、发贴记录进行审查、删除，并视情节轻重对违规账号处以包括但不限于警告、账号封禁 、设备封禁 、功能封禁 的处罚，且通知用户处理结果。 \n" +
                "2、因违反用户协议被封禁的用户，可以自行与星河平台联系。其中，被实施功能封禁的用户会在封禁期届满后自动恢复被封禁功能。被封禁用户可提交申诉，星河平台将对申诉进行审查，并自行合理判断决定是否变更处罚措施。 \n" +
                "3、用户理解并同意，星河平台有权依合理判断对违反有关法律法规或本协议规定的行为进行处罚，对违法违规的任何用户采取适当的法律行动，并依据法律法规保存有关信息向有关部门报告等，用户应承担由此而产生的一切法律责任。 \n" +
                "4、用户理解并同意，因用户违反本协议约定，导致或产生的任何第三方主张的任何索赔、要求或损失，包括合理的律师费，用户应当赔偿星河平台与合作公司、关联公司，并使之免受损害。 \n" +
                " \n" +
                "三、用户发布内容规范\n" +
                "1、本条所述内容是指用户使用服务的过程中所制作、上载、复制、发布、传播的任何内容，包括但不限于账号头像、名称、用户说明等注册信息及认证资料，或文字、语音、图片、视频、图文等发送、回复或自动回复消息和相关链接页面，以及其他使用账号或本服务所产生的内容。 \n" +
                "2、用户不得利用“星河通”账号或本服务制作、上载、复制、发布、传播如下法律、法规和政策禁止的内容： \n" +
                "(1) 反对宪法所确定的基本原则的； \n" +
                "(2) 危害国家安全，泄露国家秘密，颠覆国家政权，破坏国家统一的； \n" +
                "(3) 损害国家荣誉和利益的； \n" +
                "(4) 煽动民族仇恨、民族歧视，破坏民族团结的； \n" +
                "(5) 破坏国家宗教政策，宣扬邪教和封建迷信的； \n" +
                "(6) 散布谣言，扰乱社会秩序，破坏社会稳定的； \n" +
                "(7) 散布淫秽、色情、赌博、暴力、凶杀、恐怖或者教唆犯罪的； \n" +
                "(8) 侮辱或者诽谤他人，侵害他人合法权益的； \n" +
                "(9) 含有法律、行政法规禁止的其他内容的信息。 \n" +
                "3、用户不得利用“星河通”账号或本服务制作、上载、复制、发布、传播如下干扰“服务”正常运营，以及侵犯其他用户或第三方合法权益的内容： \n" +
                "(1) 含有任何性或性暗示的； \n" +
                "(2) 含有辱骂、恐吓、威胁内容的； \n" +
                "(3) 含有骚扰、垃圾广告、恶意信息、诱骗信息的； \n" +
                "(4) 涉及他人隐私、个人信息或资料的； \n" +
                "(5) 侵害他人名誉权、肖像权、知识产权、商业秘密等合法权利的； \n" +
                "(6) 含有其他干扰本服务正常运营和侵犯其他用户或第三方合法权益内容的信息。 \n" +
                " \n" +
                "四、使用规则\n" +
                "1、用户在本服务中或通过本服务所传送、发布的任何内容并不反映或代表，也不得被视为反映或代表星河平台的观点、立场或政策，星河平台对此不承担任何责任。 \n" +
                "2、用户不得利用“星河通”账号或本服务进行如下行为： \n" +
                "(1) 提交、发布虚假信息，或盗用他人头像或资料，冒充、利用他人名义的； \n" +
                "(2) 强制、诱导其他用户关注、点击链接页面或分享信息的； \n" +
                "(3) 虚构事实、隐瞒真相以误导、欺骗他人的； \n" +
                "(4) 利用技术手段批量建立虚假账号的； \n" +
                "(5) 利用“星河通”账号或本服务从事任何违法犯罪活动的； \n" +
                "(6) 制作、发布与以上行为相关的方法、工具，或对此类方法、工具进行运营或传播，无论这些行为是否为商业目的； \n" +
                "(7) 其他违反法律法规规定、侵犯其他用户合法权益、干扰“星河通”正常运营或服务未明示授权的行为。 \n" +
                "3、用户须对利用“星河通”账号或本服务传送信息的真实性、合法性、无害性、准确性、有效性等全权负责，与用户所传播的信息相关的任何法律责任由用户自行承担，与星河平台无关。 如因此给星河平台或第三方造成损害的，用户应当依法予以赔偿。 \n" +
                "4、星河通提供的服务中可能包括广告，用户同意在使用过程中显示星河通和第三方供应商、合作伙伴提供的广告。除法律法规明确规定外，用户应自行对依该广告信息进行的交易负责， 对用户因依该广告信息进行的交易或前述广告商提供的内容而遭受的损失或损害，星河平台不承担任何责任。 \n" +
                " \n" +
                "五、其他\n" +
                "1、星河平台郑重提醒用户注意本协议中免除星河平台责任和限制用户权利的条款，请用户仔细阅读，自主考虑风险。未成年人应在法定监护人的陪同下阅读本协议。 \n" +
                "2、本协议的效力、解释及纠纷的解决，适用于中华人民共和国法律。若用户和星河平台之间发生任何纠纷或争议，首先应友好协商解决，协商不成的，用户同意将纠纷或争议提交星河平台住所地有管辖权的人民法院管辖。 \n" +
                "3、本协议的任何条款无论因何种原因无效或不具可执行性，其余条款仍有效，对双方具有约束力。\n" +
                "\n" +
                "本《协议》版权由星河平台所有，星河平台保留一切对本《协议》解释的权利。\n" +
                "星河示例商贸集团\n"
    }
}
