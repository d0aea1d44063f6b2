/*
 * View model with no state or behaviour of its own beyond what BaseViewModel provides.
 */
package placeholder2

import app.base2.BaseViewModel

class EmptyViewModel : BaseViewModel() {

}
