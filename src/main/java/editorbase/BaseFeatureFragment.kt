package editorbase

/** The fit border/ratio/feature screens' name for the fit fragments' base (see base.BaseFragment). */
typealias BaseFeatureFragment<VM> = base.BaseFragment<VM>
