package appmodules

/**
 * Graph module of the data providers (settings store, file storage, ad sources and configs); the
 * generated component inlines its provider bodies.
 */
class DataModule
