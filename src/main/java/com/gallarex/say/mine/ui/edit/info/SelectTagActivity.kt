/*
 * Screen for picking several tags for one of two profile fields, chosen by the "type" intent
 * extra, with tags passed in the intent shown as preselected. initView starts loading the matching
 * tag group and wires the tag view's selection callback and the title bar's right button.
 * observeViewModels fills the tag view once tags arrive and closes the screen once a save
 * succeeds. The right button is enabled only while at least one tag is selected.
 */
package com.gallarex.say.mine.ui.edit.info

import android.graphics.Typeface
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import databinding.ActivitySelectTagBinding
import tags.TagListViewModel
import userinfo.EditFieldViewModel

@Route(path = "/edit/tag")
class SelectTagActivity : BaseActivity<ActivitySelectTagBinding>() {
    // 1008: satisfied body parts, 1009: ideal type; reading it also takes the preselected tags from the intent
    private val type by lazy {
        tagList = intent.getStringArrayListExtra("selectedList") ?: listOf()

        intent.getIntExtra("type", 1008)
    }

    private val tagListViewModel: TagListViewModel by viewModels()
    val profileViewModel: EditFieldViewModel by viewModels()

    private var tagList: List<String> = listOf()

    private var selectedTags: HashSet<String> = hashSetOf()

    override fun initView() {
        // This first read of type also fills tagList, so the preselected tags are in place before
        // the load result is handled. Any type other than 1008 or 1009 sets no title and loads
        // nothing.
        when (type) {
            1008 -> {
                mBinding.titleBar.setTitle("个人满意部位")
                mBinding.tvTip.text = "请选择满意部位（可多选）"
                tagListViewModel.loadTags(1)
            }

            1009 -> {
                mBinding.titleBar.setTitle("期待理想型")
                mBinding.tvTip.text = "请选择理想型（可多选）"
                tagListViewModel.loadTags(2)
            }
        }

        mBinding.titleBar.tvRightMoreBar?.let {
            it.typeface = Typeface.DEFAULT_BOLD
        }

        // Each callback replaces selectedTags with the tag view's current set.
        mBinding.tagView.setSelectAction {
            selectedTags = it

            mBinding.titleBar.setRightMoreEnable(selectedTags.isNotEmpty())
        }

        mBinding.titleBar.setRightMoreClick {
            // The save call matches the type read at start; other types save nothing.
            when (type) {
                1008 -> {
                    profileViewModel.saveSatisfiedParts(
                        selectedTags.toList()
                    )
                }
                1009 -> {
                    profileViewModel.saveIdealTypes(
                        selectedTags.toList()
                    )
                }
            }
        }
    }

    override fun observeViewModels() {
        tagListViewModel.tagsState().observeState(this) {
            onSuccess(
                {
                    // keep only the preselected tags that are still offered
                    selectedTags = (it.intersect(tagList.toSet())).toHashSet()
                    mBinding.titleBar.setRightMoreEnable(selectedTags.isNotEmpty())
                    mBinding.tagView.list.addAll(it)
                    mBinding.tagView.selectSet.addAll(selectedTags)
                    mBinding.tagView.adapter?.notifyDataSetChanged()
                }
            )
        }

        profileViewModel.detailState().observeState(this) {
            onSuccess (
                {
                    // Closes the screen only after the save reports success.
                    super.finish()
                }
            )
        }
    }

    override fun inflateBinding(): ActivitySelectTagBinding {
        return ActivitySelectTagBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }
}
