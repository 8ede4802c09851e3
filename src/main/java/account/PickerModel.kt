package account

import androidx.lifecycle.ViewModel

/** A web screen's view model for its picker; BaseWebActivity keeps one per screen. */
class PickerModel : ViewModel()
