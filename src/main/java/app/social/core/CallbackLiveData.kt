package app.social.core

/** Event LiveData whose events are calls made on the handler as receiver. */
class CallbackLiveData<T> : EventLiveData<T>() {
    fun post(block: T.() -> Unit) = setEvent(block)
}
