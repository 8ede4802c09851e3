/*
 * Lists the user's common words from AddTopicViewModel and sends the user to EditTopicActivity to
 * add or change one. This activity owns the list, and the adapter gets it once in initView. Each
 * successful commonWords result replaces the list's contents and redraws the rows. A delete does
 * not change the list directly: deleteResult triggers a fresh getCommonWords, and onResume does
 * the same after the editor closes, so the rows always follow the latest server reply.
 */
package com.gallarex.say.home.ui.home.view

import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.home.vm.AddTopicViewModel
import app.route.ImRoutes
import app.route.RouteNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.net.entity.TopicP2PFemaleBean
import com.hefeizhigang.banai.R
import databinding.ActivityAddTopicBinding

/** The user's common words (the greetings the chat offers): add, edit, delete. */
@Route(path = ImRoutes.addCommonWordsPath)
class AddTopicActivity : BaseActivity<ActivityAddTopicBinding>() {

    private val viewModel: AddTopicViewModel by viewModels()
    private val list = mutableListOf<TopicP2PFemaleBean>()

    override fun createBinding() = ActivityAddTopicBinding.inflate(layoutInflater)

    override fun initView() {
        binding.recyclerView.linear().setup {
            addType<TopicP2PFemaleBean>(R.layout.item_common_word)
            onBind { itemView.findViewById<TextView>(R.id.tv_text).text = getModel<TopicP2PFemaleBean>().text }
            onClick(R.id.tv_text) {
                val word = getModel<TopicP2PFemaleBean>()
                // Passes the word's id as the route's info extra and its text under TEXT_KEY, so
                // the editor opens with that word filled in.
                RouteNavigator.navigate(ImRoutes.redactTopicPath, word.id) { it.withString(EditTopicActivity.TEXT_KEY, word.text) }
            }
            onClick(R.id.tv_delete) { viewModel.deleteCommonWords(getModel<TopicP2PFemaleBean>().id) }
        }
        // Given to the adapter once; later loads refill this same list and call
        // notifyDataSetChanged instead of assigning models again.
        binding.recyclerView.models = list
        // No id is passed, so the editor's wordId reads 0 and it saves a new word.
        binding.tvAdd.setOnClickListener { RouteNavigator.navigate(ImRoutes.redactTopicPath) }
    }

    override fun observeViewModel() {
        viewModel.commonWords.observeState(this) {
            onSuccess { data ->
                list.clear()
                // A null commonWords counts as empty, which leaves the list empty and shows
                // tvEmpty.
                list.addAll(data.commonWords.orEmpty())
                binding.recyclerView.adapter?.notifyDataSetChanged()
                binding.tvEmpty.isVisible = list.isEmpty()
            }
        }
        viewModel.deleteResult.observe(this) { viewModel.getCommonWords() }
    }

    /** Loaded on every return, so an added or edited word shows. */
    override fun onResume() {
        super.onResume()
        viewModel.getCommonWords()
    }
}
