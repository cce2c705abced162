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
import c.d.a.c_2
import c.d.a.p.i.i
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.google.firebase.FirebaseNetworkException
import com.norvero.sixhandssocialnetwork.enums.Status
import com.norvero.sixhandssocialnetwork.exceptions.NoInternetConnectionException
import com.norvero.sixhandssocialnetwork.models.Content
import io.reactivex.internal.observers.EmptyCompletableObserver
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.internal.operators.completable.CompletableTimer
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
import r.q.o
import r.v.e.n

object ViewUtils {

	val helpers = Helpers


	val localeByCurrency: Map<Currency, Locale> =
		HashMap<Currency, Locale>().apply {
			// Locales without a resolvable currency throw and are skipped. A later locale with the
			// same currency replaces an earlier one.
			for (locale in Locale.getAvailableLocales()) {
				try {
					val inst = Currency.getInstance(locale)
					put(inst, locale)
				} catch (e: Exception) {
				}
			}
		}

	fun tintProgressBar(progressBar: ProgressBar, color: Int) {
		// BlendModeColorFilter exists only from API 29; earlier versions use the PorterDuff
		// overload.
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


	object Helpers{
		@Throws(IOException::class)
		fun copyStream(input: InputStream, output: OutputStream) {
			val BUFFER_SIZE = 1024
			val buffer = ByteArray(BUFFER_SIZE)
			var bytesRead: Int
			while (input.read(buffer).also { bytesRead = it } != -1) {
				output.write(buffer, 0, bytesRead)
			}
			// Both streams are closed once copying ends, so callers must not reuse them.
			input.close()
			output.close()
		}

		@Suppress("DEPRECATION")
		fun fromHtml(html: String): Spanned {
			return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				android.text.Html.fromHtml(html, android.text.Html.FROM_HTML_MODE_LEGACY)
			} else {
				android.text.Html.fromHtml(html)
			}
		}

		fun calculateDiff(oldList: List<Content>, newList: List<Content>): n.c_2 {
			val contentDiffUtilCallback = DiffCallback(oldList, newList)
			val oldSize = contentDiffUtilCallback.oldList.size
			val newSize = contentDiffUtilCallback.newList.size
			val snakes = ArrayList<n.f>()
			// ranges that still have to be searched for snakes
			val stack = ArrayList<n.e>()
			stack.add(n.e(0, oldSize, 0, newSize))
			// Arrays are indexed as max + k so that negative diagonals stay in bounds, with room
			// left for the delta shift of the backward array; for oldSize 3 and newSize 5, max is
			// 10 and each array holds 20 entries.
			val max = Math.abs(oldSize - newSize) + (oldSize + newSize)
			val forward = IntArray(max * 2)
			val backward = IntArray(max * 2)
			// ranges kept for reuse
			val rangePool = ArrayList<n.e>()
			while (stack.isNotEmpty()) {
				val range = stack.removeAt(stack.size - 1)
				val oldStart = range.a
				val oldEnd = range.b
				val newStart = range.c
				val newEnd = range.d
				val oldLength = oldEnd - oldStart
				val newLength = newEnd - newStart
				// middle snake of the range, searched from both ends at once
				val snake: n.f? = run findSnake@{
					if (oldLength >= 1 && newLength >= 1) {
						val delta = oldLength - newLength
						// dLimit is half the combined length, rounded up (3 and 4 give 4), so
						// forward and backward searches together cover every edit path.
						val dLimit = (oldLength + newLength + 1) / 2
						Arrays.fill(forward, max - dLimit - 1, max + dLimit + 1, 0)
						// Backward diagonals are centred on delta, so this fill is shifted by
						// delta and starts each backward x at oldLength.
						Arrays.fill(backward, max - dLimit - 1 + delta, max + dLimit + 1 + delta, oldLength)
						// With an odd delta the two searches can first overlap only during a
						// forward step, and with an even delta only during a backward step.
						val checkInForward = delta % 2 != 0
						for (d in 0..dLimit) {
							for (k in -d..d step 2) {
								var x: Int
								val removal: Boolean
								if (k == -d || (k != d && forward[max + k - 1] < forward[max + k + 1])) {
									x = forward[max + k + 1]
									removal = false
								} else {
									x = forward[max + k - 1] + 1
									removal = true
								}
								var y = x - k
								while (x < oldLength && y < newLength && contentDiffUtilCallback.a(oldStart + x, newStart + y)) {
									x++
									y++
								}
								forward[max + k] = x
								if (checkInForward && k >= delta - d + 1 && k <= delta + d - 1 && forward[max + k] >= backward[max + k]) {
									val found = n.f()
									found.a = backward[max + k]
									found.b = found.a - k
									found.c = forward[max + k] - backward[max + k]
									found.d = removal
									found.e = false
									return@findSnake found
								}
							}
							for (k in -d..d step 2) {
								val backwardK = k + delta
								var x: Int
								val removal: Boolean
								if (backwardK == d + delta || (backwardK != -d + delta && backward[max + backwardK - 1] < backward[max + backwardK + 1])) {
									x = backward[max + backwardK - 1]
									removal = false
								} else {
									x = backward[max + backwardK + 1] - 1
									removal = true
								}
								var y = x - backwardK
								while (x > 0 && y > 0 && contentDiffUtilCallback.a(oldStart + x - 1, newStart + y - 1)) {
									x--
									y--
								}
								backward[max + backwardK] = x
								if (!checkInForward && backwardK >= -d && backwardK <= d && forward[max + backwardK] >= backward[max + backwardK]) {
									val found = n.f()
									found.a = backward[max + backwardK]
									found.b = found.a - backwardK
									found.c = forward[max + backwardK] - backward[max + backwardK]
									found.d = removal
									found.e = true
									return@findSnake found
								}
							}
						}
						// This is reached only when no overlap is found within dLimit, which
						// happens when a() answers differently for the same pair during the
						// search.
						throw IllegalStateException("DiffUtil hit an unexpected case while trying to calculate the optimal path. Please make sure your data is not changing during the diff calculation.")
					}
					null
				}
				if (snake != null) {
					// A zero-length snake is not recorded but still splits the range.
					if (snake.c > 0) {
						snakes.add(snake)
					}
					// The snake is found in range-relative coordinates and becomes absolute here
					// by adding oldStart and newStart.
					snake.a += range.a
					snake.b += range.c
					val left = if (rangePool.isEmpty()) n.e() else rangePool.removeAt(rangePool.size - 1)
					left.a = range.a
					left.c = range.c
					// The left part ends where the snake starts. A snake from the forward search
					// also leaves out its one removal or insertion step, hence the -1 on the old
					// or new side.
					if (snake.e) {
						left.b = snake.a
						left.d = snake.b
					} else if (snake.d) {
						left.b = snake.a - 1
						left.d = snake.b
					} else {
						left.b = snake.a
						left.d = snake.b - 1
					}
					stack.add(left)
					// The popped range is reused as the right part, which starts after the snake.
					// A snake from the backward search also skips its one step past the end.
					if (snake.e) {
						if (snake.d) {
							range.a = snake.a + snake.c + 1
							range.c = snake.b + snake.c
						} else {
							range.a = snake.a + snake.c
							range.c = snake.b + snake.c + 1
						}
					} else {
						range.a = snake.a + snake.c
						range.c = snake.b + snake.c
					}
					stack.add(range)
				} else {
					// Ranges with an empty side end here and are kept in rangePool for the left
					// part of a later split.
					rangePool.add(range)
				}
			}
			// Snakes are collected in stack order, not in order of position in the lists.
			Collections.sort(snakes, n.a_4)
			return n.c_2(contentDiffUtilCallback, snakes, forward, backward, true)
		}

		fun printCurrencySymbol(code: String): String {
			// Currency.getInstance throws IllegalArgumentException for an unknown code.
			val inst = Currency.getInstance(code)
			val sb = StringBuilder()
			sb.append(code).append(":-").append(inst.getSymbol(localeByCurrency[inst]))
			println(sb.toString())
			return inst.getSymbol(localeByCurrency[inst])
		}



		fun getScreenSize(context: Context): Size {
			val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
			val display = windowManager.defaultDisplay
			val size = Point()
			display.getSize(size)
			return Size(size.x, size.y)
		}

		fun hideKeyboard(activity: Activity) {
			val inputManager = activity
				.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

			inputManager?.let { manager ->
				// check if no view has focus:
				val currentFocusedView: View? = activity.currentFocus
				// Does nothing when no view has focus.
				currentFocusedView?.let {
					manager.hideSoftInputFromWindow(it.windowToken, 0)
					it.clearFocus()
				}
			}
		}

		fun isNetworkError(throwable: Throwable): Boolean{
			return if(throwable is ExecutionException){
				// Only a direct cause is checked; deeper nested causes are not unwrapped.
				throwable.cause is FirebaseNetworkException
			} else throwable is NoInternetConnectionException
		}

		fun loadImageWithSignature(imageView: ImageView, model: Any, signature: String, onComplete:()->Unit): i<*> =
			c_2.f(imageView).s(model)
				.u(c.d.a.q.b(signature))
				.B(object: c.d.a.p.e<Drawable>{
					override fun m(e: GlideException?, model: Any?, target: i<Drawable>?, isFirstResource: Boolean): Boolean {
						// On failure the default avatar is set here before onComplete runs.
						imageView.setImageResource(DrawableIds.default_avatart)
						onComplete()
						return true
					}

					override fun f(resource: Drawable?, model: Any?, target: i<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
						onComplete()
						return false
					}
				}).I(imageView)

		fun loadThumbnail(view: ImageView, thumbnail: c.i.c.u.j,
		                  reference: c.i.c.u.j,
		                  onSuccess: ()-> Unit,
		                  onError: ()->Unit)
		{
			c_2.f(view)
				.s(reference)
				.Q(c_2.f(view)
					.s(thumbnail)).B(object: c.d.a.p.e<Drawable> {
					override fun f(resource: Drawable?, model: Any?, target: i<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
						onSuccess()
						return false
					}

					override fun m(e: GlideException?, model: Any?, target: i<Drawable>?, isFirstResource: Boolean): Boolean {
						onError()
						return false
					}
				}).I(view)
		}


		fun roundToDecimals(number: Float, decimals: Int): Float {
			val powerOf = 10.toDouble().pow(decimals).toFloat()
			return if (decimals > 0) {
				// ceil rounds up: 1.231 with 2 decimals gives 1.24, and -1.239 gives -1.23. When
				// decimals is 0 or less, number is returned unchanged.
				ceil(number.toDouble() * powerOf).toFloat() / powerOf
			} else {
				number
			}
		}


		fun <T, R> bindToLiveData(
			liveData: o<Resource<T>>,
			gSingle: u.c.g<R>,
			mapper: (R) -> T,
			onError: (Throwable) -> Unit
		): u.c.o.b {
			// LOADING is posted before subscribing. ERROR carries no data, so an earlier result is
			// replaced.
			liveData.k(Resource(Status.LOADING, null, null))
			return gSingle
				.f(u.c.s.a.b_3)
				.b(u.c.n.a.a.a())
				.c(u.c.p.c_2<R> {
					val converted = mapper(it)
					liveData.k(Resource(Status.SUCCESS, converted, null))
				}, u.c.p.c_2<Throwable> {
					it.printStackTrace()
					liveData.k(Resource(Status.ERROR, null, it))
					onError(it)
				}, u.c.q.b.a.c, u.c.q.b.a.d)
		}

	fun addPressFeedback(view: View){
		view.setOnTouchListener(object : View.OnTouchListener {
			var clickDisposable: u.c.o.b? = null

			override fun onTouch(v: View, event: MotionEvent): Boolean {
				when (event.action) {
					// A new press clears the handle left by the previous release before dimming.
					MotionEvent.ACTION_DOWN -> {
						clickDisposable?.g()
						clickDisposable = null
						v.alpha = 0.5f

					}
					MotionEvent.ACTION_UP,
					MotionEvent.ACTION_CANCEL -> {
						clickDisposable =
							Helpers.let {
								// restore full opacity 100 ms after release
								val unit = TimeUnit.MILLISECONDS
								val scheduler = u.c.s.a.a_4
								u.c.q.b.b.a(unit, "unit is null")
								u.c.q.b.b.a(scheduler, "scheduler is null")
								// Full opacity comes back 100 ms after release or cancel. The
								// observer is kept so the next press can reach it.
								val timer = CompletableTimer(100L, unit, scheduler)
								val next = ViewAlphaAction(v, 1.0f)
								u.c.q.b.b.a(next, "next is null")
								val completable = CompletableAndThenCompletable(timer, next)
									.f(u.c.n.a.a.a())
									.c(u.c.n.a.a.a())
								val observer = EmptyCompletableObserver()
								completable.a(observer)
								observer
							}
					}
				}
				// Returning false lets the view handle the touch itself, so clicks still fire.
				return false
			}
		})
	}




		fun tintIndeterminateProgress(progressBar: ProgressBar, color: Int) {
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

		fun toVisibility(constraint: Boolean): Int {
			// GONE, unlike INVISIBLE, frees the view's layout space.
			return if (constraint) View.VISIBLE else View.GONE
		}
	}





}
