package app.network

import autodispose2.ScopeProvider
import com.soldalio.naren.network.NetworkError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Response

/**
 * Network's request helpers as Kotlin callers call them: members with named and default arguments
 * (Network itself is Java, whose methods take neither). The parameter names are the originals:
 * provider, observable, isShowLoading, isShowErrorHud, success, failure. Network extends this.
 */
abstract class NetworkRequests {

    /** Sends the request bound to the provider's scope; see Network.requestSimpleWithProvider$default. */
    fun <T> requestSimpleWithProvider(
        provider: ScopeProvider,
        observable: Observable<Response<T>>,
        isShowLoading: Boolean = false,
        isShowErrorHud: Boolean = true,
        success: (NetworkResponse<T>) -> Unit,
        failure: ((NetworkError) -> Unit)? = null
    ) = Network.`requestSimpleWithProvider$default`(this as Network, provider, observable, isShowLoading, isShowErrorHud,
        success, failure, 0)

    /** The other names callers use for requestSimpleWithProvider. */
    fun <T> requestSimple(
        provider: ScopeProvider,
        observable: Observable<Response<T>>,
        isShowLoading: Boolean = false,
        isShowErrorHud: Boolean = true,
        success: (NetworkResponse<T>) -> Unit,
        failure: ((NetworkError) -> Unit)? = null
    ) = requestSimpleWithProvider(provider, observable, isShowLoading, isShowErrorHud, success, failure)

    /**
     * An alias that declares its own defaults and passes every argument on. Changing the defaults
     * of requestSimpleWithProvider won't change these.
     */
    fun <T> request(
        provider: ScopeProvider,
        observable: Observable<Response<T>>,
        isShowLoading: Boolean = false,
        isShowErrorHud: Boolean = true,
        success: (NetworkResponse<T>) -> Unit,
        failure: ((NetworkError) -> Unit)? = null
    ) = requestSimpleWithProvider(provider, observable, isShowLoading, isShowErrorHud, success, failure)

    /**
     * Same as request. The $default call underneath gets mask 0, so it uses every argument as
     * passed and applies none of Network's own defaults.
     */
    fun <T> universal(
        provider: ScopeProvider,
        observable: Observable<Response<T>>,
        isShowLoading: Boolean = false,
        isShowErrorHud: Boolean = true,
        success: (NetworkResponse<T>) -> Unit,
        failure: ((NetworkError) -> Unit)? = null
    ) = requestSimpleWithProvider(provider, observable, isShowLoading, isShowErrorHud, success, failure)

    /** Sends the request kept until it ends (no scope); see Network.requestSimple. */
    fun <T> requestSimpleWithDefaults(
        observable: Observable<Response<T>>,
        isShowLoading: Boolean = false,
        isShowErrorHud: Boolean = true,
        success: (NetworkResponse<T>) -> Unit,
        failure: ((NetworkError) -> Unit)? = null
    ): Disposable = (this as Network).requestSimple(observable, isShowLoading, isShowErrorHud, success, failure)
}
