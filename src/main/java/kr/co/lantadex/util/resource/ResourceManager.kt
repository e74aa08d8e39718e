package kr.co.lantadex.util.resource

/**
 * The resource lookups that are injected into screens and presenters. AndroidResourceProvider is
 * the app's instance.
 */
interface ResourceManager : ResourceProvider
