package user

import com.luck.picture.lib.entity.LocalMedia

/** What a picker handed back: the picked items, first one first. */
class MediaResult(val selectedMedia: List<LocalMedia>) {
    val mediaList: List<LocalMedia> get() = selectedMedia
    val list: List<LocalMedia> get() = selectedMedia
}
