/*
 * Holds Android view helpers: text and currency formatting, screen size, keyboard hiding, list
 * diffing, Glide image loading, press feedback, progress-bar tinting, and binding an RxJava
 * Observable to LiveData. All the logic sits in the nested Helpers object, whose @JvmStatic
 * functions Java calls as statics. The companion mostly forwards to Helpers so Kotlin callers can
 * write ViewUtils.x. It also owns the currency-to-locale map that Helpers.printCurrencySymbol
 * reads.
 */
package app.ui.util

import android.app.Activity
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spanned
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import app.resources.DiffCallback
import app.resources.DrawableIds
import app.resources.Resource
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.google.firebase.FirebaseNetworkException
import com.norvero.sixhandssocialnetwork.enums.Status
import com.norvero.sixhandssocialnetwork.exceptions.NoInternetConnectionException
import com.norvero.sixhandssocialnetwork.models.Content
import io.reactivex.internal.observers.EmptyCompletableObserver
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.internal.operators.completable.CompletableTimer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.signature.ObjectKey
import com.google.firebase.storage.StorageReference
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Arrays
import java.util.Collections
import java.util.Currency
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.pow
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil

/**
 * View helpers. The functions live in Helpers (static from Java); the companion object also
 * answers the ones callers reach as ViewUtils.x from Kotlin or ViewUtils.Companion.x from Java.
 */
class ViewUtils {
  companion object {
	fun toVisibility(constraint: Boolean): Int = Helpers.toVisibility(constraint)
	fun tintIndeterminateProgress(progressBar: ProgressBar, color: Int) = Helpers.tintIndeterminateProgress(progressBar, color)
	fun getScreenSize(context: Context): Size = Helpers.getScreenSize(context)
	fun isNetworkError(throwable: Throwable): Boolean = Helpers.isNetworkError(throwable)
	fun fromHtml(html: String): Spanned = Helpers.fromHtml(html)
	fun printCurrencySymbol(code: String): String = Helpers.printCurrencySymbol(code)
	/**
	 * Forwards to the companion's own tintProgressBar rather than to Helpers, though both tint
	 * functions have the same body.
	 */
	fun setProgressColor(progressBar: ProgressBar, color: Int) = tintProgressBar(progressBar, color)
	fun calculateDiff(oldList: List<Content>, newList: List<Content>): DiffUtil.DiffResult = Helpers.calculateDiff(oldList, newList)
	fun loadImageWithSignature(imageView: ImageView, model: Any, signature: String, onComplete: () -> Unit): Target<*> =
		Helpers.loadImageWithSignature(imageView, model, signature, onComplete)
	fun loadThumbnail(view: ImageView, thumbnail: StorageReference, reference: StorageReference, onSuccess: () -> Unit, onError: () -> Unit) =
		Helpers.loadThumbnail(view, thumbnail, reference, onSuccess, onError)

	/**
	 * Exposes the Helpers object as a static field, so Java can reach it through ViewUtils as
	 * well.
	 */
	@JvmField
	val helpers = Helpers


	/**
	 * Built once, when the companion initialises, by scanning every installed locale.
	 */
	val localeByCurrency: Map<Currency, Locale> =
		HashMap<Currency, Locale>().apply {
			for (locale in Locale.getAvailableLocales()) {
				try {
					// This throws for locales with no country, such as a bare language tag; the
					// empty catch skips them. When several locales share a currency, the last one
					// scanned overwrites the earlier entries.
					val inst = Currency.getInstance(locale)
					put(inst, locale)
				} catch (e: Exception) {
				}
			}
		}

	@JvmStatic
	fun tintProgressBar(progressBar: ProgressBar, color: Int) {
		// From Android Q on, the BlendMode filter is used; older releases take the PorterDuff
		// form. Only the indeterminate drawable is tinted.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			progressBar.indeterminateDrawable.colorFilter =
				BlendModeColorFilter(color, BlendMode.SRC_ATOP)
		} else {
			progressBar.indeterminateDrawable.setColorFilter(
				color,
				PorterDuff.Mode.SRC_ATOP
			)
		}
	}


  }

	object Helpers{
		@JvmStatic
		@Throws(IOException::class)
		fun copyStream(input: InputStream, output: OutputStream) {
			val BUFFER_SIZE = 1024
			val buffer = ByteArray(BUFFER_SIZE)
			var bytesRead: Int
			try {
				// Reads up to 1024 bytes per pass and writes only the bytesRead actually filled,
				// until read returns -1 at end of stream.
				while (input.read(buffer).also { bytesRead = it } != -1) {
					output.write(buffer, 0, bytesRead)
				}
			} finally {
				// Both streams are closed even when copying throws. The nested finally still
				// closes output if input.close() fails.
				try {
					input.close()
				} finally {
					output.close()
				}
			}
		}

		@Suppress("DEPRECATION")
		@JvmStatic
		fun fromHtml(html: String): Spanned {
			return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				// FROM_HTML_MODE_LEGACY keeps the block spacing of the one-argument call used
				// before Android N.
				android.text.Html.fromHtml(html, android.text.Html.FROM_HTML_MODE_LEGACY)
			} else {
				android.text.Html.fromHtml(html)
			}
		}

		@JvmStatic
		fun calculateDiff(oldList: List<Content>, newList: List<Content>): DiffUtil.DiffResult {
			// Passing true asks DiffUtil to detect moved items. The diff runs on the calling
			// thread, so long lists block that thread.
			return DiffUtil.calculateDiff(DiffCallback(oldList, newList), true)
		}

		@JvmStatic
		fun printCurrencySymbol(code: String): String {
			// Throws IllegalArgumentException when code is not a known ISO 4217 currency code.
			val inst = Currency.getInstance(code)
			val sb = StringBuilder()
			// Builds "code:-symbol" only for the println trace. The return value is just the
			// symbol, taken in the locale mapped to that currency, or in the default locale when
			// no locale maps to it.
			sb.append(code).append(":-").append(inst.getSymbol(localeByCurrency[inst] ?: Locale.getDefault()))
			println(sb.toString())
			return inst.getSymbol(localeByCurrency[inst] ?: Locale.getDefault())
		}



		@JvmStatic
		fun getScreenSize(context: Context): Size {
			val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
			// Display.getSize gives the size in pixels of the default display only.
			val display = windowManager.defaultDisplay
			val size = Point()
			display.getSize(size)
			return Size(size.x, size.y)
		}

		@JvmStatic
		fun hideKeyboard(activity: Activity) {
			// The safe cast yields null when the service is not an InputMethodManager, and the
			// method then does nothing.
			val inputManager = activity
				.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

			inputManager?.let { manager ->
				// check if no view has focus:
				val currentFocusedView: View? = activity.currentFocus
				// With no focused view there is no window token to pass, so the keyboard is left
				// as it is.
				currentFocusedView?.let {
					manager.hideSoftInputFromWindow(it.windowToken, 0)
					it.clearFocus()
				}
			}
		}

		@JvmStatic
		fun isNetworkError(throwable: Throwable): Boolean{
			// Only two shapes count as network errors: an ExecutionException whose cause is
			// FirebaseNetworkException, or a bare NoInternetConnectionException. An
			// ExecutionException wrapping NoInternetConnectionException returns false.
			return if(throwable is ExecutionException){
				throwable.cause is FirebaseNetworkException
			} else throwable is NoInternetConnectionException
		}

		@JvmStatic
		fun loadImageWithSignature(imageView: ImageView, model: Any, signature: String, onComplete:()->Unit): Target<*> =
			Glide.with(imageView).load(model)
				.signature(ObjectKey(signature))
				.listener(object: RequestListener<Drawable>{
					override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
						// Returning true tells Glide the failure is handled, so it sets no error
						// drawable; the default avatar is shown instead.
						imageView.setImageResource(DrawableIds.default_avatart)
						onComplete()
						return true
					}

					override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
						onComplete()
						// Returning false lets Glide put the drawable into the view itself.
						return false
					}
				}).into(imageView)

		@JvmStatic
		fun loadThumbnail(view: ImageView, thumbnail: StorageReference,
		                  reference: StorageReference,
		                  onSuccess: ()-> Unit,
		                  onError: ()->Unit)
		{
			Glide.with(view)
				.load(reference)
				.thumbnail(Glide.with(view)
					.load(thumbnail)).listener(object: RequestListener<Drawable> {
					override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
						onSuccess()
						return false
					}

					override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
						onError()
						// Returning false in both callbacks leaves Glide's normal handling of the
						// target in place.
						return false
					}
				}).into(view)
		}


		@JvmStatic
		fun roundToDecimals(number: Float, decimals: Int): Float {
			// Rounds up, not to nearest. For 2.341 with 2 decimals: 234.1 ceils to 235, and 235 /
			// 100 gives 2.35. A negative number moves toward zero: -2.349 gives -2.34. When
			// decimals is zero or less, number is returned unchanged.
			val powerOf = 10.toDouble().pow(decimals).toFloat()
			return if (decimals > 0) {
				ceil(number.toDouble() * powerOf).toFloat() / powerOf
			} else {
				number
			}
		}


		@JvmStatic
		fun <T, R> bindToLiveData(
			liveData: MutableLiveData<Resource<T>>,
			gSingle: Observable<R>,
			mapper: (R) -> T,
			onError: (Throwable) -> Unit
		): Disposable {
			// LiveData.setValue must run on the main thread, so callers have to invoke this from
			// it.
			liveData.setValue(Resource(Status.LOADING, null, null))
			// The source runs on the io scheduler. Results come back on the main thread, so the
			// mapper and every setValue run there. Each emission replaces the value with a new
			// SUCCESS, and completion adds nothing. Disposing the returned Disposable stops
			// delivery.
			return gSingle
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(Consumer<R> {
					val converted = mapper(it)
					liveData.setValue(Resource(Status.SUCCESS, converted, null))
				}, Consumer<Throwable> {
					it.printStackTrace()
					liveData.setValue(Resource(Status.ERROR, null, it))
					// Called after ERROR has already been stored in liveData.
					onError(it)
				}, Functions.EMPTY_ACTION, Functions.emptyConsumer())
		}

	@JvmStatic
	fun addPressFeedback(view: View){
		view.setOnTouchListener(object : View.OnTouchListener {
			// Holds the pending opacity restore for this one listener, that is, for one view.
			var clickDisposable: Disposable? = null

			override fun onTouch(v: View, event: MotionEvent): Boolean {
				when (event.action) {
					MotionEvent.ACTION_DOWN -> {
						// A new press cancels any restore still pending from the last release, so
						// the view stays dimmed while held.
						clickDisposable?.dispose()
						clickDisposable = null
						v.alpha = 0.5f

					}
					MotionEvent.ACTION_UP,
					MotionEvent.ACTION_CANCEL -> {
						clickDisposable =
							Helpers.let {
								// restore full opacity 100 ms after release
								val unit = TimeUnit.MILLISECONDS
								val scheduler = AndroidSchedulers.mainThread()
								ObjectHelper.requireNonNull(unit, "unit is null")
								ObjectHelper.requireNonNull(scheduler, "scheduler is null")
								// The chain is a 100 ms timer on the main thread followed by
								// ViewAlphaAction(v, 1.0f). The EmptyCompletableObserver is kept
								// as the Disposable so the next ACTION_DOWN can cancel it.
								val timer = CompletableTimer(100L, unit, scheduler)
								val next = ViewAlphaAction(v, 1.0f)
								ObjectHelper.requireNonNull(next, "next is null")
								val completable = CompletableAndThenCompletable(timer, next)
									.subscribeOn(AndroidSchedulers.mainThread())
									.observeOn(AndroidSchedulers.mainThread())
								val observer = EmptyCompletableObserver()
								completable.subscribe(observer)
								observer
							}
					}
				}
				// Returning false leaves the event unconsumed, so the view's own click and touch
				// handling still runs.
				return false
			}
		})
	}




		@JvmStatic
		fun tintIndeterminateProgress(progressBar: ProgressBar, color: Int) {
			// Same body as the companion's tintProgressBar: BlendModeColorFilter from Android Q
			// on, the PorterDuff setColorFilter before.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				progressBar.indeterminateDrawable.colorFilter =
					BlendModeColorFilter(color, BlendMode.SRC_ATOP)
			} else {
				progressBar.indeterminateDrawable.setColorFilter(
					color,
					PorterDuff.Mode.SRC_ATOP
				)
			}
		}

		@JvmStatic
		fun toVisibility(constraint: Boolean): Int {
			// GONE, not INVISIBLE, so a false constraint also removes the view's space from
			// layout.
			return if (constraint) View.VISIBLE else View.GONE
		}
	}





}
