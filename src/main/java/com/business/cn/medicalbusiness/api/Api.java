/*
 * Holds the request endpoint addresses the app uses, each a static string built by appending a
 * Module.action name to one of two base addresses from ProjectConfig, getBaseUrl or
 * getBaseUrlUser. The same action name can appear on both bases, for example Withdraw.index.
 * Because the values come from method calls, they are computed once when the class is first
 * initialized, so a base address changed in ProjectConfig later is not reflected in them.
 */
package com.business.cn.medicalbusiness.api;

import com.business.cn.medicalbusiness.config.ProjectConfig;

/**
 * Callers read the fields directly. Some fields resolve to the same address: API_LOGIN and
 * USER_LOGIN both append User.login to getBaseUrlUser, and API_S_ME_ATTENTION and
 * API_S_RELEASE__TRUE both append Me.attention to getBaseUrl. The two agreement addresses at the
 * end are full literal addresses that do not use ProjectConfig, and unlike the rest they are not
 * final, so code can reassign them at runtime.
 */
public class Api {

    /**
     * 商家端版本号接口
     */
    public final static String API_VERSION = ProjectConfig.getBaseUrl() + "Common.get_new_version";
    /**
     * 验证码
     */
    public final static String API_CAPTCHA = ProjectConfig.getBaseUrlUser() + "User.get_captcha";
    /**
     * 管理员注册第一步
     */
    public final static String API_VERIFY = ProjectConfig.getBaseUrlUser() + "User.verify";
    /**
     * 管理员注册第一步设置密码
     */
    public final static String API_SET_PASSWARD = ProjectConfig.getBaseUrlUser() + "User.set_xpassword";
    /**
     * 第三方登录绑定手机号码
     */
    public final static String API_BD_PHONE = ProjectConfig.getBaseUrlUser() + "User.third_bind_mobile";
    /**
     * 第三方登录绑定手机号码商家
     */
    public final static String API_S_BD_PHONE = ProjectConfig.getBaseUrl() + "Merch.third_bind_mobile";
    /**
     * 个人用户登录
     */
    public final static String API_LOGIN = ProjectConfig.getBaseUrlUser() + "User.login";
    /**
     * 个人申请注册
     */
    public final static String API_PERSON = ProjectConfig.getBaseUrl() + "Merch.person_apply";
    /**
     * 商家地址
     */
    public final static String API_ADDRESS = ProjectConfig.getBaseUrlUser() + "Common.get_region";
    /**
     * 商家注册申请品牌申请
     */
    public final static String API_RELEASE_ED = ProjectConfig.getBaseUrl() + "Index.entry_release";
    /**
     * 上传个推id
     */
    public final static String API_COM_TOKEN = ProjectConfig.getBaseUrl() + "Merch.get_token";

    /**
     * 上传个推id
     */
    public final static String API_USER_TOKEN = ProjectConfig.getBaseUrlUser() + "User.get_token";
    /**
     * 首页数据
     */
    public final static String API_PAGE_INDEX = ProjectConfig.getBaseUrl() + "Index.index";
    /**
     * 订单评论
     */
    public final static String API_PAGE_COMMENT = ProjectConfig.getBaseUrl() + "Index.order_comment";
    /**
     * 申请入驻
     */
    public final static String API_APPLY = ProjectConfig.getBaseUrl() + "Merch.entry_apply";
    /**
     * 退出
     */
    public final static String API_BACK = ProjectConfig.getBaseUrl() + "Merch.quit";
    /**
     * 业务
     */
    public final static String API_TYPE = ProjectConfig.getBaseUrl() + "Common.get_parent";
    /**
     * 提交服务表单
     */
    public final static String API_SERVE = ProjectConfig.getBaseUrl() + "Index.release_serve";
    /**
     * 医生职称
     */
    public final static String API_ZHICHENG = ProjectConfig.getBaseUrl() + "Common.get_positional";
    /**
     * 医生列表
     */
    public final static String API_DOCTOR_LIST = ProjectConfig.getBaseUrl() + "Doctor.index";
    /**
     * 修改
     */
    public final static String API_DOCTOR_UP = ProjectConfig.getBaseUrl() + "Doctor.entry_doctor";
    /**
     * 增加
     */
    public final static String API_DOCTOR_ADD = ProjectConfig.getBaseUrl() + "Doctor.add_doctor";
    /**
     * 删除
     */
    public final static String API_DOCTOR_DETELE = ProjectConfig.getBaseUrl() + "Doctor.del_doctor";
    /**
     * 获取单个医生信息
     */
    public final static String API_DOCTOR_DETAIL = ProjectConfig.getBaseUrl() + "Doctor.detail";
    /**
     * 回复评论
     */
    public final static String API_S_COMMENT_REPLY_DETAILS = ProjectConfig.getBaseUrl() + "Serve.comment";
    /**
     * 回复内容
     */
    public final static String API_S_COMMENT_REPLY = ProjectConfig.getBaseUrl() + "Serve.reply";
    /**
     * 服务信息
     */
    public final static String API_S_ME_DOCTOR = ProjectConfig.getBaseUrl() + "Serve.detail";
    /**
     * 服务评论
     */
    public final static String API_S_ME_DOCTOR_COMMENT_LIST = ProjectConfig.getBaseUrl() + "Serve.comment_list";
    /**
     * 商家钱包
     */
    public final static String API_S_ME_MONEY = ProjectConfig.getBaseUrl() + "Me.wallet";
    /**
     * 提现
     */
    public final static String API_S_ME_MONEY_TIXIAN = ProjectConfig.getBaseUrl() + "Withdraw.index";
    /**
     * 提现列表
     */
    public final static String API_S_ME_MONEY_TIXIAN_LIST = ProjectConfig.getBaseUrl() + "Withdraw.record";
    /**
     * 提现列表
     */
    public final static String API_Y_ME_MONEY_TIXIAN_LIST = ProjectConfig.getBaseUrlUser() + "Withdraw.record";


    /**
     * 商家关注列表
     */
    public final static String API_S_ATTENTION = ProjectConfig.getBaseUrlUser() + "User.attention_list";
    /**
     * 取消关注
     */
    public final static String API_S_CANCELATTENTION = ProjectConfig.getBaseUrlUser() + "User.cancel";
    /**
     * 商家个人信息
     */
    public final static String API_S_ME_INDEX = ProjectConfig.getBaseUrl() + "Me.index";
    /**
     * 关注
     */
    public final static String API_S_ME_ATTENTION = ProjectConfig.getBaseUrl() + "Me.attention";
    /**
     * 上传图片
     */
    public final static String API_S_UPLOAD_IMG = ProjectConfig.getBaseUrl() + "Common.upload";
    /**
     * 上传单个图片
     */
    public final static String API_S_UPLOAD_SINGLE_IMG = ProjectConfig.getBaseUrl() + "Common.single_upload";
    /**
     * 订单列表
     */
    public final static String API_S_ORDER_LIST = ProjectConfig.getBaseUrl() + "Order.index";
    /**
     * 订单详情
     */
    public final static String API_S_ORDER_DETAILS = ProjectConfig.getBaseUrl() + "Order.detail";
    /**
     * 订单结束咨询接口
     */
    public final static String API_S_ORDER_SET_REST = ProjectConfig.getBaseUrl() + "Order.set_rest";
    /**
     * 订单核销
     */
    public final static String API_S_ORDER_SET_VERIFY = ProjectConfig.getBaseUrl() + "Order.set_verify";
    /**
     * 商家发布服务
     */
    public final static String API_RELEASE_LIST = ProjectConfig.getBaseUrl() + "Merch.my_release";

    /**
     * 客户发布服务
     */
    public final static String API_S_RELEASE_LIST = ProjectConfig.getBaseUrl() + "Me.attention_list";

    /**
     * 显示关注客户已读
     */
    public final static String API_S_RELEASE__TRUE = ProjectConfig.getBaseUrl() + "Me.attention";


    /**
     * 修改服务
     */
    public final static String API_RELEASE_UPDATE = ProjectConfig.getBaseUrl() + "Index.update_serve";
    /**
     * 帐号切换
     */
    public final static String API_S_CHANGE = ProjectConfig.getBaseUrl() + "Merch.Change";
    /**
     * 获取所有科室商家
     */
    public final static String API_ALL_DEPART = ProjectConfig.getBaseUrlUser() + "Common.get_all_depart";
    /**
     * 首页
     */
    public final static String API_USER_INDEX = ProjectConfig.getBaseUrlUser() + "Index.index";
    /**
     * 一级分类
     */
    public final static String API_INDEX_TYPE_LIST = ProjectConfig.getBaseUrlUser() + "Index.cate_list";
    /**
     * 领取优惠券
     */
    public final static String API_USER_INDEX_COPUPON = ProjectConfig.getBaseUrlUser() + "Index.get_copupon";
    /**
     * 会员说明
     */
    public final static String API_USER_VIP = ProjectConfig.getBaseUrlUser() + "User.get_vip";
    /**
     * 会员支付
     */
    public final static String API_USER_VIP_ORDER = ProjectConfig.getBaseUrlUser() + "Pay.getOrder";
    /**
     * 首页收藏
     */
    public final static String API_INDEX_COLL = ProjectConfig.getBaseUrlUser() + "Index.ajax_favorite";
    /**
     * 有米医生目录接口
     */
    public final static String API_Y_DOCTOR_LIST = ProjectConfig.getBaseUrlUser() + "Doctor.index";
    /**
     * 有米 医生详情
     */
    public final static String API_Y_DOCTOR_DETAILS = ProjectConfig.getBaseUrlUser() + "Doctor.detail";
    /**
     * 商家医生详情
     */
    public final static String API_S_DOCTOR_DETAILS = ProjectConfig.getBaseUrlUser() + "Doctor.detail2";
    /**
     * 医生关注
     */
    public final static String API_Y_DOCTOR_ATTENTION = ProjectConfig.getBaseUrlUser() + "User.attention";
    /**
     * 有米 医生 案例详情
     */
    public final static String API_Y_DOCTOR_DETAILS_CASE = ProjectConfig.getBaseUrlUser() + "Doctor.case_detail";
    /**
     * 商家 医生 案例详情
     */
    public final static String API_S_DOCTOR_DETAILS_CASE = ProjectConfig.getBaseUrl() + "Index.case_detail";
    /**
     * 医院 目录接口
     */
    public final static String API_HOSPITL_INDEX = ProjectConfig.getBaseUrlUser() + "Hospital.index";
    /**
     * 医院 推荐
     */
    public final static String API_HOSPITL_VISIT = ProjectConfig.getBaseUrlUser() + "Hospital.visit";
    /**
     * 医院 详情
     */
    public final static String API_HOSPITL_DETAILS = ProjectConfig.getBaseUrlUser() + "Hospital.detail";
    /**
     * 医院 更多评论
     */
    public final static String API_COMMENT_LIST = ProjectConfig.getBaseUrlUser() + "Hospital.more_comment";
    /**
     * 机构 优惠卷列表
     */
    public final static String API_MERCH_LIST = ProjectConfig.getBaseUrlUser() + "Index.merch_list";
    /**
     * 综合搜索
     */
    public final static String API_MERCH_SEARCH = ProjectConfig.getBaseUrlUser() + "Index.search";
    /**
     * 搜索历史
     */
    public final static String API_SEARCH_HISTORY = ProjectConfig.getBaseUrlUser() + "Index.entry_search";
    /**
     * 商家推荐列表
     */
    public final static String API_RECOMMAND_LIST = ProjectConfig.getBaseUrlUser() + "Express.recommand";
    /**
     * 删除搜索历史
     */
    public final static String API_DELETE_HISTORY = ProjectConfig.getBaseUrlUser() + "Index.delete";

    /***
     * 搜索
     */
    public final static String API_SOU = ProjectConfig.getBaseUrlUser() + "Index.sou";

    /**
     * 商城首页
     */
    public final static String API_SHOP_INDEX = ProjectConfig.getBaseUrlUser() + "Shop.index";
    /**
     * 商品搜索
     */
    public final static String API_SHOP_SEARCH = ProjectConfig.getBaseUrlUser() + "Shop.search";
    /**
     * 商品详情
     */
    public final static String API_SHOP_DETAIL = ProjectConfig.getBaseUrlUser() + "Shop.detail";
    /**
     * 参团信息
     */
    public final static String API_SHOP_FIGHT = ProjectConfig.getBaseUrlUser() + "Shop.fight_groups";
    /**
     * 获取商品选项信息
     */
    public final static String API_SHOP_OPTION = ProjectConfig.getBaseUrlUser() + "Shop.get_option";
    /**
     * 添加商品到购物车
     */
    public final static String API_SHOP_CART_ADD = ProjectConfig.getBaseUrlUser() + "Shop.add_cart";
    /**
     * 更新购物车商品数量
     */
    public final static String API_SHOP_CART_UPDATE = ProjectConfig.getBaseUrlUser() + "Me.update_cart";
    /**
     * 获取购物车商品列表
     */
    public final static String API_SHOP_CART_LIST = ProjectConfig.getBaseUrlUser() + "Me.my_cart";
    /**
     * 获取买家信息
     */
    public final static String API_SHOP_CART_CONFIRM = ProjectConfig.getBaseUrlUser() + "Order.quick_confirm";


    /**
     * 个人中心
     */
    public final static String API_Y_ME = ProjectConfig.getBaseUrlUser() + "Me.index";
    /**
     * Banner详情
     */
    public final static String API_BANNER_DETAILS = ProjectConfig.getBaseUrlUser() + "Index.detail";
    /**
     * 更新详情
     */
    public final static String API_USER_CENTER = ProjectConfig.getBaseUrlUser() + "User.center";
    /***
     * 反馈接口
     */
    public final static String API_USER_OPINION = ProjectConfig.getBaseUrlUser() + "Index.feedback";

    /***
     * 有米收益
     */
    public final static String API_Y_ME_MONEY = ProjectConfig.getBaseUrlUser() + "Me.my_profit";
    /***
     * 佣金列表
     */
    public final static String API_Y_ME_COMMISSION = ProjectConfig.getBaseUrlUser() + "Commission.index";
    /***
     * 佣金详情
     */
    public final static String API_Y_ME_COMMISSION_DETAILS = ProjectConfig.getBaseUrlUser() + "Commission.detail";

    /***
     * 推荐记录
     */
    public final static String API_Y_ME_RECOMMAND = ProjectConfig.getBaseUrlUser() + "Commission.recommand_list";
    /**
     * 有米优惠卷
     */
    public final static String API_Y_ME_COPUPON = ProjectConfig.getBaseUrlUser() + "Me.my_coupon";
    /**
     * 邀请好友
     */
    public final static String API_Y_ME_INVITAION = ProjectConfig.getBaseUrlUser() + "Me.invitation";
    /**
     * 好友列表
     */
    public final static String API_Y_ME_INVITAION_FRIEND_LIST = ProjectConfig.getBaseUrlUser() + "Me.friend_list";
    /**
     * 头像
     */
    public final static String API_Y_ME_AVATAR = ProjectConfig.getBaseUrlUser() + "Me.edit_avatar";
    /**
     * 昵称
     */
    public final static String API_Y_ME_BUCJBANE = ProjectConfig.getBaseUrlUser() + "Me.edit_nickname";
    /**
     * 生日
     */
    public final static String API_Y_ME_YEAR = ProjectConfig.getBaseUrlUser() + "Me.edit_year";
    /**
     * 性别
     */
    public final static String API_Y_ME_GENDER = ProjectConfig.getBaseUrlUser() + "Me.edit_gender";
    /**
     * 地址列表
     */
    public final static String API_Y_ME_ADDRESS = ProjectConfig.getBaseUrlUser() + "Me.my_address";
    /**
     * 设置为默认地址
     */
    public final static String API_Y_ME_ADDRESS_DETAULT = ProjectConfig.getBaseUrlUser() + "Me.set_default";
    /**
     * 新建或修改地址
     */
    public final static String API_Y_ME_EDIT_ADDRESS = ProjectConfig.getBaseUrlUser() + "Me.edit_address";
    /**
     * 用户信息更改
     */
    public final static String API_U_CHANGE = ProjectConfig.getBaseUrlUser() + "User.Change";
    /**
     * 收藏列表
     */
    public final static String API_Y_ME_FAVORITE = ProjectConfig.getBaseUrlUser() + "Me.my_favorite";
    /**
     * 取消收藏
     */
    public final static String API_Y_ME_FAVORITE_DELETE = ProjectConfig.getBaseUrlUser() + "Me.update_favorite";

    /**
     * 支付宝支付
     */
    public final static String API_Y_PAY_ZFB = ProjectConfig.getBaseUrlUser() + "Alipay.payOrder";
    /**
     * 微信支付
     */
    public final static String API_Y_PAY_WX = ProjectConfig.getBaseUrlUser() + "Wxpay.payOrder";
    /**
     * 余额支付
     */
    public final static String API_Y_PAY_YE = ProjectConfig.getBaseUrlUser() + "Pay.payment";

    /***
     * 有米订单列表
     */
    public final static String API_Y_ORDER_LIST_YM = ProjectConfig.getBaseUrlUser() + "Order.order_list";
    /***
     * 机构 订单列表
     */
    public final static String API_Y_ORDER_LIST_COM_YM = ProjectConfig.getBaseUrlUser() + "Order.index";
    /***
     * 下单
     */
    public final static String API_Y_ORDER_CREATE = ProjectConfig.getBaseUrlUser() + "Order.create";
    /***
     * 确认下单
     */
    public final static String API_Y_ORDER_CREATE_CONFIRM = ProjectConfig.getBaseUrlUser() + "Order.confirm";
    /***
     * 订单详情
     */
    public final static String API_Y_ORDER_DETAIL = ProjectConfig.getBaseUrlUser() + "Order.detail";
    /***
     * 取消订单
     */
    public final static String API_Y_ORDER_CANCEL = ProjectConfig.getBaseUrlUser() + "Order.cancel";
    /***
     * 删除订单
     */
    public final static String API_Y_ORDER_DELETE = ProjectConfig.getBaseUrlUser() + "Order.delete";
    /***
     * 完成订单
     */
    public final static String API_Y_ORDER_FINISH = ProjectConfig.getBaseUrlUser() + "Order.finish";
    /***
     * 订单评价
     */
    public final static String API_Y_ORDER_COMMENT = ProjectConfig.getBaseUrlUser() + "Order.comment";
    /***
     * 提醒发货
     */
    public final static String API_Y_ORDER_SEND = ProjectConfig.getBaseUrlUser() + "Order.send_message";
    /**
     * 申请退款
     */
    public final static String API_Y_ORDER_REFUND = ProjectConfig.getBaseUrlUser() + "Order.refund";
    /**
     * 查询物流信息
     */
    public final static String API_Y_ORDER_TRACES = ProjectConfig.getBaseUrlUser() + "Express.getOrderTraces";
    /**
     * 订单抵扣减
     */
    public final static String API_Y_ORDER_OFFSET_COUPON = ProjectConfig.getBaseUrlUser() + "Order.offset_coupon";
    /*************
     * 第一次用户注册
     */
    public final static String MEMBER_REGISTER_FIRST = ProjectConfig.getBaseUrlUser() + "Member.next";
    /*************
     * 注册
     */
    public final static String MEMBER_REGISTER = ProjectConfig.getBaseUrlUser() + "Member.register";
    /**************
     * 登录
     */
    public final static String MEMBER_LOGIN = ProjectConfig.getBaseUrlUser() + "Member.login";
    /**************
     * 登录
     */
    public final static String USER_LOGIN = ProjectConfig.getBaseUrlUser() + "User.login";
    /*****************
     * 忘记密码第一步
     */
    public final static String API_MEMBER_FORGET_NEXT = ProjectConfig.getBaseUrlUser() + "Member.forget_next";
    /*****************
     * 忘记密码
     */
    public final static String API_MEMBER_FORGET = ProjectConfig.getBaseUrlUser() + "Member.forget";

    /*******************
     * 获取项目列表
     */
    public final static String API_GET_PROJECT = ProjectConfig.getBaseUrlUser() + "Pretty.serve";

    /*******************
     * 获取联系医生
     */
    public final static String API_GET_DOCTOR = ProjectConfig.getBaseUrlUser() + "Pretty.doctor";
    /*****************
     * 发布美丽故事
     */
    public final static String API_POST_PUBLISH_EXPERIENCE = ProjectConfig.getBaseUrlUser() + "Pretty.release";
    /****************
     * 获取美丽故事草稿箱
     */
    public final static String API_GET_EXPERIENCE_DRAFTS = ProjectConfig.getBaseUrlUser() + "Pretty.rubbish";
    /*****************
     * 删除美丽故事
     */

    public final static String API_POST_DELETE_EXPERIENCE = ProjectConfig.getBaseUrlUser() + "Pretty.delete";

    /******************
     * 更新喜欢的医院案例状态
     */

    public final static String API_POST_UPDATE_CASE_LOVE_STATUS = ProjectConfig.getBaseUrlUser() + "Doctor.like";

    /******************
     * 更新美丽故事私密状态
     */

    public final static String API_POST_UPDATE_CASE_PRIVATE_STATUS = ProjectConfig.getBaseUrlUser() + "Pretty.set";

    /******************
     * 获取美道值,颜币，案例，喜欢数接口
     */

    public final static String API_GET_MY_EXPERIENCE = ProjectConfig.getBaseUrlUser() + "Pretty.index";

    /******************
     * 获取我的美道值
     */

    public final static String API_GET_MY_FACE_COUNT = ProjectConfig.getBaseUrlUser() + "Facescore.home";

    /*******************
     * 获取积分商城列表
     */
    public final static String API_GET_INTEGRAL_SHOP = ProjectConfig.getBaseUrlUser() + "Facescore.index";
    /*****************
     * 签到
     */

    public final static String API_POST_UER_SIGN_IN = ProjectConfig.getBaseUrlUser() + "Facescore.sign";

    /*****************
     * 颜币记录
     */

    public final static String API_GET_INTEGRAL_RECORD = ProjectConfig.getBaseUrlUser() + "Facescore.record";

    /*****************
     * 获取产品详情
     */

    public final static String API_GET_INTEGRAL_PRODUCT_DETAIL = ProjectConfig.getBaseUrlUser() + "Facescore.detail";

    /*****************
     * 兑换
     */

    public final static String API_POST_CREAT_INTEGRAL_ORDER = ProjectConfig.getBaseUrlUser() + "Facescore.create";
    /*****************
     * 分享奖励颜币;
     */

    public final static String API_POST_SHARE_GET_INTEGRAL = ProjectConfig.getBaseUrlUser() + "Facescore.share";

    /*****************
     * 获取任务
     */

    public final static String API_GET_INTEGRAL_TASK = ProjectConfig.getBaseUrlUser() + "Facescore.task";
    /*****************
     * 获取游戏次数
     */

    public final static String API_GET_INTEGRAL_GAME_COUNT = ProjectConfig.getBaseUrlUser() + "Facescore.game";

    /*****************
     * 提交游戏结果
     */

    public final static String API_GET_POST_GAME_RESULT = ProjectConfig.getBaseUrlUser() + "Facescore.play";

    /*****************
     * 获取抢购产品信息
     */
    public final static String API_GET_PANIC_PRODUCT = ProjectConfig.getBaseUrl() + "Purchase.index";

    /******************
     * 获取抢购产品介绍
     */
    public final static String API_GET_SPLASH_PRODUCT = ProjectConfig.getBaseUrl() + "Seckill.index";
    /*************************
     * 获取资源管理秒杀产品列表
     */

    public final static String API_GET_SPLASH_LIST = ProjectConfig.getBaseUrl() + "Seckill.home";

    /*************************
     * 更改秒杀活动状态
     */

    public final static String API_POST_CHANGE_SPLASH_STATU = ProjectConfig.getBaseUrl() + "Seckill.set_status";

    /*************************
     * 获取资源管理炒购产品列表
     */
    public final static String API_GET_PANIC_LIST = ProjectConfig.getBaseUrl() + "Purchase.home";

    /***********************
     * 更改抢购活动状态
     */
    public final static String API_POST_CHANGE_PANIC_STATU = ProjectConfig.getBaseUrl() + "Purchase.set_status";

    /*******************
     * 删除抢购工作
     */
    public final static String API_DELETE_PANIC = ProjectConfig.getBaseUrl() + "Purchase.delete";

    /*******************
     * 获取添加产品初始表单
     */

    public final static String API_GET_ADD_PANIC_LIST = ProjectConfig.getBaseUrl() + "Purchase.entry_init";

    /***************
     * 更改工作
     */
    public final static String API_ADD_PANIC = ProjectConfig.getBaseUrl() + "Purchase.add";

    /******************
     * 获取秒杀商品信息
     */

    public final static String API_GET_SEVER_LIST = ProjectConfig.getBaseUrl() + "Seckill.goods_init";

    /******************
     * 获取秒杀可选场次
     */

    public final static String API_GET_SEVER_TIMES = ProjectConfig.getBaseUrl() + "Seckill.entry_init2";

    /******************
     * 删除秒杀工作
     */
    public final static String API_DELETE_SPLASH_WORK = ProjectConfig.getBaseUrl() + "Seckill.delete";
    /***********************
     * 更改秒杀工作
     */
    public final static String API_ADD_SPLASH_WORK = ProjectConfig.getBaseUrl() + "Seckill.add";

    /**********************
     * 获取秒杀选项卡数据
     */
    public final static String API_GET_SPLASH_SELECT_DATA = ProjectConfig.getBaseUrl() + "Seckill.entry_init";

    /*************************
     * 获取有米点赞
     */
    public final static String API_ME_LIKE = ProjectConfig.getBaseUrlUser() + "Me.like";

    /*****************
     * 有米绑定手机号
     */
    public final static String API_Y_BIND_MOBILE = ProjectConfig.getBaseUrlUser() + "Me.bind_mobile";

    /***************
     * 有米设置密码
     */
    public final static String API_Y_SET_PASSWORD = ProjectConfig.getBaseUrlUser() + "Me.set_password";

    /**************
     * 商家设置密码
     */
    public final static String API_S_SET_PASSWORD = ProjectConfig.getBaseUrl() + "Me.set_password";

    /****************
     * 获取抢购产品
     */
    public final static String API_PURCHASE = ProjectConfig.getBaseUrlUser() + "Purchase.index";

    /*******************
     * 绑定手机号-商家
     */

    public final static String API_S_BIND_MOBILE = ProjectConfig.getBaseUrl() + "Me.bind_mobile";

    /**
     * 有米推荐
     */
    public final static String API_Y_TUIJ = ProjectConfig.getBaseUrlUser() + "Seckill.recommend";

    /**
     * 有米风枪
     */
    public final static String API_Y_FENGQ = ProjectConfig.getBaseUrlUser() + "Seckill.index";

    /**
     * 有米提醒
     */
    public final static String API_Y_TIXING = ProjectConfig.getBaseUrlUser() + "Seckill.notice";

    /************
     * 提现
     */
    public final static String API_Y_BANK = ProjectConfig.getBaseUrlUser() + "Withdraw.index";


    /************
     * 提现 商家
     */
    public final static String API_S_BANK = ProjectConfig.getBaseUrl() + "Withdraw.index";

    /************
     * 银行卡首页 有米
     */
    public final static String API_Y_BANKH = ProjectConfig.getBaseUrlUser() + "Withdraw.home";
    /************
     * 保证金首页 商家
     */
    public final static String API_S_BANKH = ProjectConfig.getBaseUrl() + "Withdraw.home";
    /************
     * 绑定银行卡 有米
     */
    public final static String API_Y_BANKB = ProjectConfig.getBaseUrlUser() + "Withdraw.bind";
    /************
     * 绑定银行卡 商家
     */
    public final static String API_S_BANKB = ProjectConfig.getBaseUrl() + "Withdraw.bind";

    /***********
     * 聊天接口
     */
    public final static String API_S_CHAT = ProjectConfig.getBaseUrl() + "Merch.get_account";
    /***********
     * 用户协议
     */
    public static String API_HT_USER_AGREEMENT = "http://web.medsite.example/member.page.protocol";
    /***********
     * 隐私协议
     */
    public static String API_HT_USER_PRIVACY = "http://web.medsite.example/member.page.privacy";


}
