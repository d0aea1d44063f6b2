package appmodules

/**
 * Graph module of the repositories (TimeWrapApi, TrendingRepository, ContextBundle); the generated
 * component inlines its provider bodies.
 */
class RepositoryModule
