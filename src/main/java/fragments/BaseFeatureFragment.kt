package fragments

/** The fit background screen's name for the fit fragments' base (see base.BaseFragment). */
typealias BaseFeatureFragment<VM> = base.BaseFragment<VM>
