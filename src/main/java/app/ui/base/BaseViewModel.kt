/*
 * Common parent of the app's view models; it adds nothing to ViewModel.
 */
package app.ui.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
