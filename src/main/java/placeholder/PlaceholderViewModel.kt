/*
 * View model with no state or behaviour of its own beyond what BaseViewModel provides.
 */
package placeholder

import app.base2.BaseViewModel

class PlaceholderViewModel : BaseViewModel() {

}
