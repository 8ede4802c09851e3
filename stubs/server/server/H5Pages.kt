// Server stand-in: the H5 pages. H5Urls are hash routes on the H5 base (h5Url + "#/nav/..."), so
// one plain HTML page is served under /h5/; its script shows the page its hash names and talks to
// the app's JS bridge object tataAndroid (app.bridge.TataInterface) when the page runs in the app:
// webControlNavNotify(state) (-> WEB_CONTROL_NAV_NOTIFY, title-bar mode) and onH5BackPressed()
// (-> ON_H5_BACK_PRESSED, closes the page).
package server

import com.sun.net.httpserver.HttpExchange

object H5Pages {
    /** route (after "#/") -> page title; the route names of app.config.H5Urls */
    private val titles = linkedMapOf(
        "nav/backpack" to "我的背包", "nav/mall" to "商城", "nav/helpCenter" to "帮助中心", "nav/task" to "任务中心",
        "nav/currentEquity" to "当前权益", "nav/fePermission" to "权限说明", "nav/preventScam" to "防骗指南", "nav/kefu" to "在线客服",
        "nav/reportRecord" to "举报记录", "nav/intimacy" to "亲密度", "nav/intimacyGrade" to "亲密等级", "nav/newBindAlipay" to "绑定支付宝",
        "nav/Alipayaccount" to "支付宝账号", "nav/platformCivilization" to "平台文明公约", "nav/membership" to "会员中心",
        "nav/XtyRecharge" to "充值", "nav/wallet" to "我的钱包", "nav/invite" to "邀请好友", "nav/invitationRules" to "邀请规则",
        "nav/level" to "等级", "nav/levelInstruction" to "等级说明", "nav/feedback" to "意见反馈", "nav/recharge" to "充值",
        "nav/manifestation" to "表白", "nav/sharingEconomy" to "共享经济", "nav/androidPrivacyPolicy" to "隐私政策",
        "nav/sdkContent" to "第三方SDK列表", "nav/personalChecklist" to "个人信息收集清单", "nav/userServices" to "用户服务协议",
        "appRechargeAgreement" to "充值协议", "accountWriteoffAgreement" to "注销协议", "androidPrivacyPolicy" to "隐私政策",
        "sdkContent" to "第三方SDK列表", "userServices" to "用户服务协议", "nav/certification" to "实名认证", "nav/maleSignIn" to "签到",
        "nav/newvipRecharge" to "开通会员", "nav/recordDetail" to "明细详情", "nav/contract" to "签约", "nav/yzhContract" to "签约",
        "pay" to "订单支付",
    )

    fun handle(ex: HttpExchange, server: BanaiServer) {
        try {
            if (ex.requestURI.path.startsWith("/h5/res/")) Router.send(ex, 404, "text/plain", "no such resource")
            else Router.send(ex, 200, "text/html; charset=utf-8", page())
        } finally {
            ex.close()
        }
    }

    private fun page(): String {
        val table = titles.entries.joinToString(",\n") { (k, v) -> "  \"$k\": \"$v\"" }
        return """<!DOCTYPE html>
<html lang="zh-CN">
<head>
<meta charset="utf-8">
<meta name="viewport" content="width=device-width, initial-scale=1">
<title>加载中</title>
<style>body{font-family:sans-serif;margin:16px}button{margin:8px 8px 0 0;padding:8px 16px}</style>
</head>
<body>
<h1 id="title"></h1>
<p id="route"></p>
<div id="params"></div>
<button id="back" onclick="bridge('onH5BackPressed')">返回</button>
<script>
var TITLES = {
$table
};
function bridge(name) {
  var b = window.tataAndroid;
  if (b && typeof b[name] === 'function') {
    try { return b[name].apply(b, Array.prototype.slice.call(arguments, 1)); } catch (e) { }
  }
}
function show() {
  var hash = location.hash.replace(/^#\/?/, '');
  var route = hash.split('?')[0];
  var title = TITLES[route] || '页面';
  document.title = title;
  document.getElementById('title').textContent = title;
  document.getElementById('route').textContent = route;
  var query = hash.indexOf('?') < 0 ? '' : hash.substring(hash.indexOf('?') + 1);
  var out = document.getElementById('params');
  out.textContent = '';
  query.split('&').filter(Boolean).forEach(function (kv) {
    var p = document.createElement('p');
    p.textContent = decodeURIComponent(kv.replace(/\+/g, ' '));
    out.appendChild(p);
  });
  bridge('webControlNavNotify', 0);
}
window.addEventListener('hashchange', show);
show();
</script>
</body>
</html>
"""
    }
}
