/*
 * Starts WeChat payments and reports how they end. startPay stores the caller's callback in the
 * shared companion field, then sends either a mini-program launch (useLLP == 1) or an App PayReq
 * built from the PayInfoBean. Results come back through onWechatResponse or handleServerResponse,
 * which post true or false on the WECHAT_PAY_RESULT LiveEventBus channel. Only on success do they
 * invoke the stored callback and clear it; a failure leaves it in place until the next startPay
 * replaces it.
 */
package app.user

import app.common.ApiProvider
import app.config.DomainConfig
import com.hefeizhigang.banai.R
import app.log.LogManager
import app.log.LogType
import com.google.gson.JsonParser
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.net.entity.PayInfoBean
import com.gallarex.say.common.util.AppToast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付
 */
class WechatPayManager {
    companion object {
        /**
         * One slot shared by all instances, so a second startPay before a result arrives replaces
         * the first caller's callback.
         */
        var payResultCallback: ((Boolean) -> Unit)? = null

        fun handleServerResponse(msg: String){
            val response = JsonParser.parseString(msg)
            // Success means a top-level code of 200. A reply that is not a JSON object, or that
            // lacks code, throws here instead of posting a result.
            val success = (response.asJsonObject["code"].asInt == 200)
            if (success){
                LiveEventBus.get<Boolean>("WECHAT_PAY_RESULT").post(true)
                payResultCallback?.invoke(true)
                payResultCallback = null
            }else{
                LiveEventBus.get<Boolean>("WECHAT_PAY_RESULT").post(false)
                AppToast.show(BaseApplication.instance.getString(R.string.pay_failed))
            }
        }

        fun onWechatResponse(res: BaseResp) {
            LogManager.log(LogType.recharge, "Recharge WechatPayManager-->onResponse:${ApiProvider.gson.toJson(res)}")
            // A user cancel posts false and shows the pay-failed toast; any other error code posts
            // false with no toast.
            when (res.errCode) {
                BaseResp.ErrCode.ERR_OK -> { //支付成功
                    LiveEventBus.get<Boolean>("WECHAT_PAY_RESULT").post(true)
                    payResultCallback?.invoke(true)
                    payResultCallback = null
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {//用户取消
                    LiveEventBus.get<Boolean>("WECHAT_PAY_RESULT").post(false)
                    AppToast.show(BaseApplication.instance.getString(R.string.pay_failed))
                }
                else -> {
                    LiveEventBus.get<Boolean>("WECHAT_PAY_RESULT").post(false)
                }
            }
        }
    }

    fun startPay(bean: PayInfoBean, onPayResult: (Boolean) -> Unit = {}) {
        // Stored before the request is sent, so the callback is in place before any response can
        // come back.
        payResultCallback = onPayResult
        LogManager.log(LogType.recharge, "Recharge WechatPayManager-->bean:${ApiProvider.gson.toJson(bean)}")
        // A new API object is created on every payment, using the application context and with
        // signature checking turned on.
        val wxAPI = WXAPIFactory.createWXAPI(BaseApplication.instance, "YOUR_WECHAT_APP_ID", true)
        if (bean.useLLP == 1){
            //微信小程序支付
            val wxMiniProgramReq = WXLaunchMiniProgram.Req()
            wxMiniProgramReq.userName = bean.userName;
            wxMiniProgramReq.path = bean.path;
            wxMiniProgramReq.miniprogramType = if (DomainConfig.domainEnabled) 0 else 2;
            val result = wxAPI.sendReq(wxMiniProgramReq)
            LogManager.log(LogType.recharge, "Recharge WechatPayManager-->result:${ApiProvider.gson.toJson(result)}")
        }else{
            //微信 App 支付
            val req = PayReq()

            // Every field is copied as-is from the server-supplied bean; no signing is done on the
            // client.
            req.appId = bean.appid
            req.partnerId = bean.partnerid
            req.prepayId = bean.prepayid
            req.packageValue = bean.wxpackage
            req.nonceStr = bean.noncestr
            req.timeStamp = bean.timestamp
            req.sign = bean.sign

            // The Boolean from sendReq is only logged; the payment outcome is reported separately
            // through the companion handlers.
            val result = wxAPI.sendReq(req)
            LogManager.log(LogType.recharge, "Recharge WechatPayManager-->result:${ApiProvider.gson.toJson(result)}")
        }
    }
}
