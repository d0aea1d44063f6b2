/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package app.view.base

import app.base2.BaseViewModel

class BaseState : BaseViewModel()
