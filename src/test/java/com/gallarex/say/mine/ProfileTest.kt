/*
 * Exercises profile editing, voice-sign recording, real-name verification and the level pages.
 * Each test starts with the app's activity stack emptied and logs in a new phone number. It opens
 * a screen by route, then checks the screen and the user's record on the server. Dialog contents
 * are reached through dialogView, which searches every showing dialog for a view id. Time-driven
 * behaviour is advanced with idleFor on the main looper instead of being waited for.
 */
package com.gallarex.say.mine

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import org.robolectric.RobolectricTestRunner
import app.user.ActivityStack
import app.user.UserManager
import audio.AudioPlayer
import com.gallarex.say.mine.ui.certification.view.CertificationActivity
import com.gallarex.say.mine.ui.edit.detail.view.EditorActivity
import com.gallarex.say.mine.ui.edit.detail.view.RecordButton
import com.gallarex.say.mine.ui.edit.nickname.EditNicknameActivity
import com.gallarex.say.mine.ui.level.BriveVexActivity
import com.gallarex.say.mine.ui.level.CharmLevelRecordListActivity
import com.gallarex.say.mine.ui.level.CharmPriceListActivity
import com.gallarex.say.mine.ui.ralteria.view.RealCenterActivity
import com.gallarex.say.mine.ui.setting.view.SettingActivity
import com.hefeizhigang.banai.R
import com.hefeizhigang.banai.TestMainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.AssetLog
import server.Catalog
import testsupport.TestSession
import testsupport.findText
import testsupport.waitUntil
import java.time.Duration

/** The profile editor, real-name verification and the level pages against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private val server get() = TestMainApplication.server

    /** Screens of the tests before stay on the app's stack; routes would start from them. */
    @Before
    fun closeEarlierScreens() = ActivityStack.instance.finishAll()

    /**
     * idleFor moves the main looper's clock forward by ms and runs everything due by then, so
     * delayed posts and timers fire without real waiting.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Whether the app's recorder (AudioPlayer's MediaRecorder) is still taking the microphone. */
    private fun recorderOn() = AudioPlayer::class.java.getDeclaredField("recorder").apply { isAccessible = true }.get(AudioPlayer.instance) != null

    /**
     * It returns the first match among showing dialogs in ShadowDialog's order, or null when none
     * holds the id. That is why callers poll it inside waitUntil for dialogs that appear later.
     */
    private fun <T : View> dialogView(id: Int): T? =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.window?.decorView?.findViewById<T>(id) }

    @Test
    fun editorSavesNicknameAndHeightAndShowsThemReloaded() {
        // A new account's nickname shows as 测试 followed by the phone number, and the wait uses
        // that text to know the profile has loaded.
        val uid = TestSession.login("13900001201")
        val editor = openScreen("/user/edit") as EditorActivity
        waitUntil("the profile") { editor.binding.itemNickname.content == "测试13900001201" }

        tap(editor.binding.itemNickname)
        val page = nextScreen() as EditNicknameActivity
        assertEquals("测试13900001201", page.binding.fieldEdit.text.toString())
        page.binding.fieldEdit.setText("晚风")
        // tvRightMoreBar is nullable in the binding. Here it is the save control of the title bar.
        tap(page.binding.titleBar.tvRightMoreBar!!)
        // The nickname page finishes after the server accepts the change, so isFinishing marks the
        // save.
        waitUntil("the nickname saved") { page.isFinishing }
        assertEquals("晚风", server.withUser(uid) { it.nickname })

        tap(editor.binding.itemHeight)
        // The height picker opens as a dialog, and its first wheel is found by id once it shows.
        waitUntil("the height picker") { dialogView<NumberPicker>(R.id.np_first) != null }
        val wheel = dialogView<NumberPicker>(R.id.np_first)!!
        // NumberPicker.value is an index into displayedValues, so the index of the label "175cm"
        // selects that height.
        wheel.value = wheel.displayedValues.indexOf("175cm")
        tap(dialogView<View>(R.id.tv_selector_confirm)!!)
        // Confirming the picker stores the height on the server at once, without the editor's save
        // button.
        waitUntil("the height saved") { server.withUser(uid) { it.height } == "175cm" }

        // The save button reloads the profile, and both rows must then show the new values.
        tap(editor.binding.saveButton)
        waitUntil("the reloaded profile") {
            editor.binding.itemNickname.content == "晚风" && editor.binding.itemHeight.content == "175cm"
        }
    }

    @Test
    fun anAvatarPickedAfterTheVideoCoverIsUploadedAndNotAddedToThePhotoGrid() {
        val uid = TestSession.login("13900001208")
        val editor = openScreen("/user/edit") as EditorActivity
        waitUntil("the profile") { editor.binding.itemNickname.content == "测试13900001208" }
        // Tapping the video cover opens a dialog with a confirm button. That dialog is left
        // unanswered while the avatar is tapped.
        tap(editor.binding.videoCoverLayout)
        assertNotNull(dialogView<View>(R.id.tv_dialog_confirm))
        tap(editor.binding.portraitIv)
        // The default picture(400) is about 400 * 400 * 3 = 480 000 bytes, large enough to be
        // compressed.
        pickInGallery(editor, picture())
        // The avatar turns into a server path containing /avatar/ once it is uploaded.
        waitUntil("the new avatar") { editor.viewModel.detail.value?.data?.avatar?.contains("/avatar/") == true }
        assertEquals(editor.viewModel.detail.value?.data?.avatar, server.withUser(uid) { it.avatar })
        // The avatar picked after the video-cover dialog must not land in the editor's photo
        // picker, whose list stays empty.
        assertEquals(0, editor.viewModel.pickerHolder!!.photos.size)
    }

    @Test
    fun aVoiceSignStoppedTooSoonGoesOnAndStopsAtTheMaximumOrWhenClosed() {
        TestSession.login("13900001209")
        val editor = openScreen("/user/edit") as EditorActivity
        waitUntil("the profile") { editor.binding.itemNickname.content == "测试13900001209" }
        // The microphone permission is granted so that tapping the record button can start the
        // recorder.
        shadowOf(editor.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        tap(editor.binding.audioSignLayout)
        val record = dialogView<RecordButton>(R.id.record_button)!!
        // Paused, frames (and the toast behind them) come only as the clock moves; else the arc's
        // 60 s animation runs to its end on any idle.
        ShadowChoreographer.setPaused(true)
        // The first tap starts recording, and the second, 1000 ms later, stops it too soon.
        tap(record)
        idleFor(1000)
        tap(record)
        idleFor(100)
        // After 100 ms more the too-short toast has shown, yet the recorder is still held, so
        // recording goes on.
        assertEquals(editor.getString(R.string.record_time_too_short), ShadowToast.getTextOfLatestToast())
        assertTrue(recorderOn())
        // Moving the clock 60 000 ms further runs the arc to its end, which stops recording on its
        // own.
        idleFor(60_000)
        assertEquals(3, record.state)
        assertFalse(recorderOn())

        // Back closes the first dialog, and reopening starts a second recording that is ended by
        // closing rather than by time.
        ShadowDialog.getLatestDialog().onBackPressed()
        tap(editor.binding.audioSignLayout)
        val again = dialogView<RecordButton>(R.id.record_button)!!
        tap(again)
        idleFor(1000)
        ShadowDialog.getLatestDialog().onBackPressed()
        // Closing during recording gives the same end state as reaching the maximum and frees the
        // microphone.
        assertEquals(3, again.state)
        assertFalse(recorderOn())
    }

    @Test
    fun emptyNicknameIsNotSent() {
        val uid = TestSession.login("13900001202")
        // The second argument goes to RouteNavigator.navigate as the route's value.
        val page = openScreen("/edit/nickname", "旧名") as EditNicknameActivity
        // A field of only spaces counts as empty. The page does not finish and the server keeps
        // the original nickname.
        page.binding.fieldEdit.setText("  ")
        tap(page.binding.titleBar.tvRightMoreBar!!)
        assertFalse(page.isFinishing)
        assertEquals("测试13900001202", server.withUser(uid) { it.nickname })
    }

    @Test
    fun realNameVerificationPassesTheFaceCheckAndShowsInRealCenter() {
        val uid = TestSession.login("13900001203")
        val center = openScreen("/mine/realCenter") as RealCenterActivity
        // Before verification the row offers to start it, and the header is disabled.
        assertEquals("立即认证", center.binding.tvRealName.text.toString())
        assertFalse(center.binding.tvRealHeader.isEnabled)

        tap(center.binding.tvRealName)
        val form = nextScreen() as CertificationActivity
        form.binding.etName.setText("张三")
        form.binding.etIdNum.setText("11010519491231002X")
        tap(form.binding.btnSubmit)
        // The form finishes once the server accepts. Both the server record and UserManager's flag
        // then report verified.
        waitUntil("the verification") { form.isFinishing }
        assertEquals(1, server.withUser(uid) { it.idCardState })
        assertTrue(UserManager.getInstance().isRealNameVerified)

        // A newly routed center, not the earlier instance, shows the verified state and disables
        // the row.
        val again = openScreen("/mine/realCenter") as RealCenterActivity
        assertEquals("已认证", again.binding.tvRealName.text.toString())
        assertFalse(again.binding.tvRealName.isEnabled)
        // The settings hub reads the same state (UserManager.isRealNameVerified).
        val settings = openScreen("/mine/setting") as SettingActivity
        assertEquals(settings.getString(R.string.verified), settings.binding.itemRealName.content)
    }

    @Test
    fun malformedIdNumberIsRefusedOnTheForm() {
        val uid = TestSession.login("13900001204")
        val form = openScreen("/user/realName") as CertificationActivity
        form.binding.etName.setText("张三")
        // Fourteen characters keep submit disabled. The 18-character number below enables it, but
        // on submit the form shows its format error, keeps the button enabled and leaves
        // idCardState at 0.
        form.binding.etIdNum.setText("11010519491231")
        assertFalse(form.binding.btnSubmit.isEnabled)
        form.binding.etIdNum.setText("110105194912310021")
        tap(form.binding.btnSubmit)
        assertEquals(form.getString(R.string.id_card_format_error), form.binding.tvError.text.toString())
        assertTrue(form.binding.btnSubmit.isEnabled)
        assertEquals(0, server.withUser(uid) { it.idCardState })
    }

    @Test
    fun idNumberOfAnotherVerifiedAccountIsRefusedOnTheForm() {
        // A first account is already verified with this number. The second login then takes the
        // session.
        TestSession.login("13900001205") { it.sex = 1; it.idCardState = 1; it.idCardNumber = "110105199003070017" }
        val uid = TestSession.login("13900001206")
        val form = openScreen("/user/realName") as CertificationActivity
        form.binding.etName.setText("李四")
        form.binding.etIdNum.setText("110105199003070017")
        tap(form.binding.btnSubmit)
        // This refusal is waited for, unlike the format error that the previous test asserts right
        // after the tap.
        waitUntil("the refusal") { form.binding.tvError.text.contains("已认证其他账号") }
        assertTrue(form.binding.btnSubmit.isEnabled)
        assertFalse(form.isFinishing)
        assertEquals(0, server.withUser(uid) { it.idCardState })
    }

    @Test
    fun levelPagesShowTheServersLevels() {
        // The seeded contribution, charm and one charm log entry give each level page values to
        // show.
        TestSession.login("13900001207") {
            it.sex = 2
            it.contributed = 500
            it.charm = 60000
            it.charmLogs += AssetLog(1, "收到礼物", 0, 60000, System.currentTimeMillis())
        }
        val levels = openScreen("/mine/briveVex") as BriveVexActivity
        waitUntil("the nobility page") { levels.findText("我的贡献值500") != null }
        assertNotNull(levels.findText("骑士"))

        // Switching the pager to its second page without animation shows the charm tab.
        levels.binding.viewPager2.setCurrentItem(1, false)
        waitUntil("the charm page") { levels.findText("我的魅力值60000") != null }
        assertNotNull(levels.findText("Lv2"))
        assertTrue(levels.binding.tvDetail.isShown)

        tap(levels.binding.tvDetail)
        val records = nextScreen() as CharmLevelRecordListActivity
        waitUntil("the charm records") { records.findText("收到礼物") != null }
        assertNotNull(records.findText("600.0"))

        // The price entry is tapped through the parent of its label, the row that holds the click.
        tap(levels.findText("魅力价格")!!.parent as View)
        val prices = nextScreen() as CharmPriceListActivity
        // the header row and one row per charm level from the server
        waitUntil("the price table", 30_000) { prices.binding.rvPic.childCount == Catalog.charmLevels.size + 1 }
    }
}
