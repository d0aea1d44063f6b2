/*
 * An empty BaseViewModel subclass with no members of its own.
 */
package app.shim

import app.base2.BaseViewModel

class BridgeBase : BaseViewModel()
