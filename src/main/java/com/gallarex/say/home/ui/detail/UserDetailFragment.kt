/*
 * Shows a user's profile details: a level badge, signature, verification icons and a two-column
 * grid of info rows. Data comes from the activity-scoped UserDetailViewModel's uiState. On success
 * the fragment rebuilds viewModel.infoList with an ID row first, then the profile's baseinfo
 * entries, and tells the adapter to redraw. The inner adapter reads infoList directly, so the list
 * must be refilled before notifyDataSetChanged is called. Tapping the ID row copies its value, and
 * both verification icons open the real-name center route.
 */
package com.gallarex.say.home.ui.detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import clipboard.copyToClipboard
import click.setOnClick
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.extension.showText
import com.gallarex.say.common.net.entity.BaseInfo
import com.gallarex.say.common.util.AppToast
import databinding.FragmentUserDetailBinding
import databinding.ItemUserDetailBinding
import com.hefeizhigang.banai.R
import app.route.RouteNavigator
import viewmodel.UserDetailViewModel

class UserDetailFragment : BaseFragment<FragmentUserDetailBinding>() {

    companion object {
        fun newInstance(uid: String) = UserDetailFragment().apply {
            arguments = bundleOf(
                "uid" to uid,
            )
        }
    }

    /**
     * Scoped to the host activity, so its lists and state are shared with anything else in that
     * activity using the same view model.
     */
    private val viewModel: UserDetailViewModel by activityViewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUserDetailBinding {
        return FragmentUserDetailBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        val mAdapter = UserDetailAdapter()
        binding.recyclerView.run {
            // Lets an enclosing scrolling parent drive scrolling instead of the grid itself.
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(context, 2)
            adapter = mAdapter
        }

        binding.realNameIv.setOnClick { onRealNameClick(it) }
        binding.realPortraitIv.setOnClick { onRealPortraitClick(it) }
    }

    private fun onRealNameClick(view: View) {
        RouteNavigator.navigate("/mine/realCenter", 1)
    }
    private fun onRealPortraitClick(view: View) {
        RouteNavigator.navigate("/mine/realCenter", 1)
    }

    /**
     * Copies the info of the row at the position captured when that row was bound, then shows a
     * toast.
     */
    private fun UserDetailFragment.UserDetailAdapter.onCopyClick(position: Int, view: View) {
        context.copyToClipboard(viewModel.infoList[position].info)
        AppToast.show(getString(R.string.id_copy_prefix) + "号复制成功")
    }

    override fun initData() {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeViewModel() {
        viewModel.uiState.observeState(this) {
            onSuccess {
                // Gender picks which badge may show. A male with a nobility icon shows it. A
                // female who has only a nobility icon shows neither, and tvLevel and ivLevel are
                // hidden.
                val isShowNobility =
                    (!it.nobilityLevelIcon.isNullOrEmpty()) && it.isMale
                val isShowGoddess =
                    (!it.goddessLevelIcon.isNullOrEmpty()) && !it.isMale

                if (isShowNobility) binding.ivLevel.loadImage(it.nobilityLevelIcon)
                if (isShowGoddess) binding.ivLevel.loadImage(it.goddessLevelIcon)
                binding.tvLevel.isVisible = isShowNobility || isShowGoddess
                binding.ivLevel.isVisible = isShowNobility || isShowGoddess

                binding.llSign.isVisible = !it.sign.isNullOrEmpty()
                binding.tvSign.text = it.sign
                // The portrait badge is shown only for non-male users, and isSelected switches its
                // drawable state to show whether verification is done.
                binding.realPortraitIv.isVisible = !it.isMale
                binding.realPortraitIv.isSelected = it.isRealPortrait
                binding.realNameIv.isSelected = it.isRealName

                // All four lists are cleared, but only infoList feeds this adapter.
                viewModel.firstList.clear()
                viewModel.secondList.clear()
                viewModel.thirdList.clear()
                viewModel.infoList.clear()
                // The synthetic row titled "ID" is what the adapter matches to enable copying. For
                // example, three baseinfo entries produce four rows, laid out as two grid rows.
                viewModel.infoList.add(
                    BaseInfo(
                        it.ttno,
                        "ID"
                    )
                )
                viewModel.infoList.addAll(it.baseinfo)

                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    inner class UserDetailAdapter :
        RecyclerView.Adapter<DetailViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
            val mBinding =
                ItemUserDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DetailViewHolder(mBinding)
        }

        override fun getItemCount(): Int {
            return viewModel.infoList.size
        }

        override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
            holder.binding.tvTitle.text = viewModel.infoList[position].title
            holder.binding.tvValue.showText(viewModel.infoList[position].info)
            holder.binding.ivCopy.isVisible = viewModel.infoList[position].title == "ID"

            // Only the ID row copies its value on click
            if (viewModel.infoList[position].title == "ID") {
                holder.binding.root.setOnClick { onCopyClick(position, it) }
            } else {
                // Recycled holders may still carry the ID row's copy handler, so it is removed
                // here.
                holder.binding.root.setOnClickListener(null)
            }
        }

    }

    /**
     * Holds the item binding so the adapter can fill the title, value and copy icon without
     * looking up views.
     */
    class DetailViewHolder(val binding: ItemUserDetailBinding) :
        RecyclerView.ViewHolder(binding.root)


}
