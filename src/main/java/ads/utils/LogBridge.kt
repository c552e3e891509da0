package ads.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewParent
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch
import remote.control.ac.air.conditioner.universal.R
import com.google.android.gms.common.api.internal.r_2
import com.google.android.gms.internal.ads.zzbdx
import com.google.android.gms.internal.ads.zzbkm
import com.google.android.gms.internal.ads.zzcas
import com.google.android.gms.internal.ads.zzcat
import com.google.android.gms.internal.ads.zzcav
import com.google.android.gms.internal.ads.zzcbj
import com.google.android.gms.internal.measurement.zzoj
import androidx.core.view.ViewCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import debug.Logger
import functions.SegmentFactory
import java.io.File
import java.io.RandomAccessFile
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import androidx.core.os.ConfigurationCompat
import app.log.LogManager
import app.log.LogWriteTask
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import measurement.ValueSupplier
import com.google.android.gms.ads.rewarded.RewardItem
import app.rating.ExceptionLogger
import app.rating.MainLaunchCoroutine
import segments.ListNode
import segments.Segment
import settings.UpdaterHolder
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import solver.LinearSystem
import solver.SolverVariable
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
import symbols.NamedSymbol
import com.google.android.material.shape.CornerTreatment
import app.analytics.StringDecoder
import widgets.Anchor
import widgets.ChainHead
import widgets.Widget
import widgets.WidgetContainer

open class LogBridge : RewardItem, r_2, zzcav, Lifecycle, StackTraceTrimmingStrategy, ValueSupplier {
    companion object {
        @JvmField var prefs: SharedPreferences? = null
        @JvmField var prefsEditor: SharedPreferences.Editor? = null
        @JvmField var privacyPolicyUrl: String = "https://policy.example/privacypolicy.html"
        /** The tag of the screen in front, set by SettingFragment when it shows. */
        @JvmField var logTag: String = ""
        @JvmField val colorAttrs: IntArray = intArrayOf(
            android.R.attr.color,
            android.R.attr.alpha,
            android.R.attr.lStar,
            R.attr.alpha,
            R.attr.lStar
        )
        @JvmField val fontProviderAttrs: IntArray = intArrayOf(
            R.attr.fontProviderAuthority,
            R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy,
            R.attr.fontProviderFetchTimeout,
            R.attr.fontProviderPackage,
            R.attr.fontProviderQuery,
            R.attr.fontProviderSystemFontFamily
        )
        @JvmField val fontAttrs: IntArray = intArrayOf(
            android.R.attr.font,
            android.R.attr.fontWeight,
            android.R.attr.fontStyle,
            android.R.attr.ttcIndex,
            android.R.attr.fontVariationSettings,
            R.attr.font,
            R.attr.fontStyle,
            R.attr.fontVariationSettings,
            R.attr.fontWeight,
            R.attr.ttcIndex
        )
        @JvmField val gradientAttrs: IntArray = intArrayOf(
            android.R.attr.startColor,
            android.R.attr.endColor,
            android.R.attr.type,
            android.R.attr.centerX,
            android.R.attr.centerY,
            android.R.attr.gradientRadius,
            android.R.attr.tileMode,
            android.R.attr.centerColor,
            android.R.attr.startX,
            android.R.attr.startY,
            android.R.attr.endX,
            android.R.attr.endY
        )
        @JvmField val gradientItemAttrs: IntArray = intArrayOf(android.R.attr.color, android.R.attr.offset)
        @JvmField val closedState: NamedSymbol = NamedSymbol("CLOSED", 1)
        @JvmField val emptyArray: Array<Any?> = arrayOfNulls(0)
        @JvmField val cardViewAttrs: IntArray = intArrayOf(
            android.R.attr.minWidth,
            android.R.attr.minHeight,
            remote.control.ac.air.conditioner.universal.R.attr.cardBackgroundColor,
            remote.control.ac.air.conditioner.universal.R.attr.cardCornerRadius,
            remote.control.ac.air.conditioner.universal.R.attr.cardElevation,
            remote.control.ac.air.conditioner.universal.R.attr.cardMaxElevation,
            remote.control.ac.air.conditioner.universal.R.attr.cardPreventCornerOverlap,
            remote.control.ac.air.conditioner.universal.R.attr.cardUseCompatPadding,
            remote.control.ac.air.conditioner.universal.R.attr.contentPadding,
            remote.control.ac.air.conditioner.universal.R.attr.contentPaddingBottom,
            remote.control.ac.air.conditioner.universal.R.attr.contentPaddingLeft,
            remote.control.ac.air.conditioner.universal.R.attr.contentPaddingRight,
            remote.control.ac.air.conditioner.universal.R.attr.contentPaddingTop
        )
        @JvmField val defaultInstance: LogBridge = LogBridge()
        @JvmField val secondaryInstance: LogBridge = LogBridge()

        @JvmStatic
        fun removeAllViewsSafely(layout: LinearLayout?) {
            if (layout == null) return
            try {
                layout.removeAllViews()
            } catch (e: Exception) {
                reportError(e)
            }
        }

        /**
         * Sums the elevations of all parent views and passes it to the drawable
         * when its elevation overlay is enabled.
         */
        @JvmStatic
        fun setParentAbsoluteElevation(view: View, drawable: MaterialShapeDrawable) {
            if (drawable.isElevationOverlayEnabled) {
                var parent: ViewParent? = view.parent
                var elevation = 0.0f
                while (parent is View) {
                    elevation += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }
                if (drawable.parentAbsoluteElevation != elevation) {
                    // the setter also updates the drawable's z
                    drawable.parentAbsoluteElevation = elevation
                }
            }
        }

        @JvmStatic
        fun saveTroasCache(context: Context, value: Float) {
            if (prefsEditor == null) {
                if (prefs == null) {
                    prefs = context.getSharedPreferences("sp_tai_chi", Context.MODE_PRIVATE)
                }
                prefsEditor = prefs!!.edit()
            }
            prefsEditor!!.putFloat("taichiTroasCache", value).apply()
        }

        @JvmStatic
        fun switchLogFile(file: File?): File? {
            val name = file?.name
            val index = LogManager.LogFiles.parseIndex(name)
            val nextFile = LogManager.LogFiles.createLogFile(index)
            LogManager.LogFiles.deleteOldLogs(LogManager.config?.maxFileCount)
            return nextFile
        }

        /** Copies the collection into a new array, growing it when the iterator yields more elements than expected. */
        @JvmStatic
        fun collectionToArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            var result: Array<Any?> = emptyArray
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    result = arrayOfNulls(size)
                    var index = 0
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            return result.copyOf(next)
                        }
                        index = next
                    }
                }
            }
            return result
        }

        /** Copies the collection into the given array, or into a new one of the same component type if it is too small. */
        @JvmStatic
        fun collectionToArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var index = 0
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var target: Array<Any?> =
                        if (size <= array.size) {
                            array
                        } else {
                            java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                        }
                    while (true) {
                        val next = index + 1
                        target[index] = iterator.next()
                        if (next >= target.size) {
                            if (!iterator.hasNext()) {
                                return target
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            target = target.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            if (target === array) {
                                array[next] = null
                                return array
                            }
                            return target.copyOf(next)
                        }
                        index = next
                    }
                }
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        @JvmStatic
        fun valueOfOrdinal(ordinal: Int): Int {
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (index in 0..5) {
                if (values[index] - 1 == ordinal) {
                    return values[index]
                }
            }
            return 1
        }

        @JvmStatic
        fun updateAdDebugLogging(context: Context) {
            if (zzbdx.zza.zze() as Boolean) {
                val developmentSettings =
                    try {
                        Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0)
                    } catch (e: Exception) {
                        zzcat.zzk("Fail to determine debug setting.", e)
                        return
                    }
                if (developmentSettings != 0 && !zzcas.zzl()) {
                    val future = UpdaterHolder(context).update()
                    zzcat.zzi("Updating ad debug logging enablement.")
                    zzcbj.zza(future, "AdDebugLogUpdater.updateEnablement")
                }
            }
        }

        /**
         * Collects the widgets of every chain of the container in the given orientation
         * and adds the matching constraints to the solver.
         */
        @JvmStatic
        fun applyChainConstraints(
            container: WidgetContainer,
            system: LinearSystem,
            widgets: ArrayList<*>?,
            orientation: Int
        ) {
            val chainsSize: Int
            val chains: Array<ChainHead>
            val offset: Int
            if (orientation == 0) {
                chainsSize = container.horizontalChainsSize
                chains = container.horizontalChains
                offset = 0
            } else {
                chainsSize = container.verticalChainsSize
                chains = container.verticalChains
                offset = 2
            }
            for (chainIndex in 0 until chainsSize) {
                val chainHead = chains[chainIndex]
                val first = chainHead.first
                if (!chainHead.defined) {
                    val headOrientation = chainHead.orientation
                    val anchorOffset = headOrientation * 2
                    var widget: Widget = first
                    var previous: Widget = widget
                    var done = false
                    while (!done) {
                        chainHead.widgetsCount++
                        widget.nextChainWidget[headOrientation] = null
                        widget.nextMatchConstraintsWidget[headOrientation] = null
                        val anchors = widget.anchors
                        if (widget.visibility != 8) {
                            widget.getLength(headOrientation)
                            anchors[anchorOffset].getMargin()
                            anchors[anchorOffset + 1].getMargin()
                            anchors[anchorOffset].getMargin()
                            anchors[anchorOffset + 1].getMargin()
                            if (chainHead.firstVisibleWidget == null) {
                                chainHead.firstVisibleWidget = widget
                            }
                            chainHead.lastVisibleWidget = widget
                            val behavior = widget.dimensionBehaviors[headOrientation]
                            if (behavior == 3) {
                                val matchDefault = widget.resolvedMatchConstraintDefault[headOrientation]
                                if (matchDefault == 0 || matchDefault == 3 || matchDefault == 2) {
                                    chainHead.widgetsMatchCount++
                                    val weight = widget.weight[headOrientation]
                                    if (weight > 0.0f) {
                                        chainHead.totalWeight += weight
                                    }
                                    if (widget.visibility != 8 && behavior == 3 && (matchDefault == 0 || matchDefault == 3)) {
                                        if (weight < 0.0f) {
                                            chainHead.hasUndefinedWeights = true
                                        } else {
                                            chainHead.hasDefinedWeights = true
                                        }
                                        if (chainHead.weightedMatchConstraintsWidgets == null) {
                                            chainHead.weightedMatchConstraintsWidgets = ArrayList()
                                        }
                                        chainHead.weightedMatchConstraintsWidgets.add(widget)
                                    }
                                    if (chainHead.firstMatchConstraintWidget == null) {
                                        chainHead.firstMatchConstraintWidget = widget
                                    }
                                    val lastMatch = chainHead.lastMatchConstraintWidget
                                    if (lastMatch != null) {
                                        lastMatch.nextMatchConstraintsWidget[headOrientation] = widget
                                    }
                                    chainHead.lastMatchConstraintWidget = widget
                                }
                            }
                        }
                        if (previous !== widget) {
                            previous.nextChainWidget[headOrientation] = widget
                        }
                        val nextTarget = anchors[anchorOffset + 1].target
                        var next: Widget? = null
                        if (nextTarget != null) {
                            val candidate = nextTarget.owner
                            val backTarget = candidate.anchors[anchorOffset].target
                            if (backTarget != null && backTarget.owner === widget) {
                                next = candidate
                            }
                        }
                        if (next == null) {
                            next = widget
                            done = true
                        }
                        previous = widget
                        widget = next
                    }
                    val firstVisible = chainHead.firstVisibleWidget
                    if (firstVisible != null) {
                        firstVisible.anchors[anchorOffset].getMargin()
                    }
                    val lastVisible = chainHead.lastVisibleWidget
                    if (lastVisible != null) {
                        lastVisible.anchors[anchorOffset + 1].getMargin()
                    }
                    chainHead.last = widget
                    if (headOrientation == 0 && chainHead.isRtl) {
                        chainHead.head = widget
                    } else {
                        chainHead.head = first
                    }
                    chainHead.hasComplexMatchWeights = chainHead.hasDefinedWeights && chainHead.hasUndefinedWeights
                }
                chainHead.defined = true
                if (widgets == null || widgets.contains(first)) {
                    val last = chainHead.last
                    val firstVisibleWidget = chainHead.firstVisibleWidget
                    var lastVisibleWidget = chainHead.lastVisibleWidget
                    val head = chainHead.head
                    var totalWeights = chainHead.totalWeight
                    val isWrapContent = container.dimensionBehaviors[orientation] == 2
                    val isChainSpread: Boolean
                    val isChainSpreadInside: Boolean
                    val isChainPacked: Boolean
                    if (orientation == 0) {
                        val style = head.horizontalChainStyle
                        isChainSpread = style == 0
                        isChainSpreadInside = style == 1
                        isChainPacked = style == 2
                    } else {
                        val style = head.verticalChainStyle
                        isChainSpread = style == 0
                        isChainSpreadInside = style == 1
                        isChainPacked = style == 2
                    }
                    val containerAnchors = container.anchors
                    var widget: Widget = first
                    var done = false
                    while (!done) {
                        val begin = widget.anchors[offset]
                        var strength = if (isChainPacked) 1 else 4
                        var margin = begin.getMargin()
                        val behaviors = widget.dimensionBehaviors
                        val isSpreadOnly = behaviors[orientation] == 3 && widget.resolvedMatchConstraintDefault[orientation] == 0
                        val beginTarget = begin.target
                        if (beginTarget != null && widget !== first) {
                            margin += beginTarget.getMargin()
                        }
                        if (isChainPacked && widget !== first && widget !== firstVisibleWidget) {
                            strength = 8
                        }
                        val target = begin.target
                        if (target != null) {
                            if (widget === firstVisibleWidget) {
                                system.addGreaterThan(begin.solverVariable, target.solverVariable, margin, 6)
                            } else {
                                system.addGreaterThan(begin.solverVariable, target.solverVariable, margin, 8)
                            }
                            if (isSpreadOnly && !isChainPacked) {
                                strength = 5
                            }
                            val equalityStrength =
                                if (widget === firstVisibleWidget && isChainPacked && widget.inBarrier[orientation]) 5 else strength
                            system.addEquality(begin.solverVariable, begin.target.solverVariable, margin, equalityStrength)
                        }
                        val widgetAnchors = widget.anchors
                        if (isWrapContent) {
                            if (widget.visibility != 8 && behaviors[orientation] == 3) {
                                system.addGreaterThan(
                                    widgetAnchors[offset + 1].solverVariable,
                                    widgetAnchors[offset].solverVariable,
                                    0,
                                    5
                                )
                            }
                            system.addGreaterThan(widgetAnchors[offset].solverVariable, containerAnchors[offset].solverVariable, 0, 8)
                        }
                        val nextTarget = widgetAnchors[offset + 1].target
                        var next: Widget? = null
                        if (nextTarget != null) {
                            val candidate = nextTarget.owner
                            val backTarget = candidate.anchors[offset].target
                            if (backTarget != null && backTarget.owner === widget) {
                                next = candidate
                            }
                        }
                        if (next != null) {
                            widget = next
                        } else {
                            done = true
                        }
                    }
                    if (lastVisibleWidget != null) {
                        val endIndex = offset + 1
                        if (last.anchors[endIndex].target != null) {
                            val end = lastVisibleWidget.anchors[endIndex]
                            if (lastVisibleWidget.dimensionBehaviors[orientation] == 3 &&
                                lastVisibleWidget.resolvedMatchConstraintDefault[orientation] == 0 &&
                                !isChainPacked && end.target.owner === container
                            ) {
                                system.addEquality(end.solverVariable, end.target.solverVariable, -end.getMargin(), 5)
                            } else if (isChainPacked) {
                                val endTarget = end.target
                                if (endTarget.owner === container) {
                                    system.addEquality(end.solverVariable, endTarget.solverVariable, -end.getMargin(), 4)
                                }
                            }
                            system.addLowerThan(end.solverVariable, last.anchors[endIndex].target.solverVariable, -end.getMargin(), 6)
                        }
                    }
                    if (isWrapContent) {
                        val endIndex = offset + 1
                        val containerEnd = containerAnchors[endIndex].solverVariable
                        val lastEnd = last.anchors[endIndex]
                        system.addGreaterThan(containerEnd, lastEnd.solverVariable, lastEnd.getMargin(), 8)
                    }
                    val weighted = chainHead.weightedMatchConstraintsWidgets
                    if (weighted != null) {
                        val count = weighted.size
                        if (count > 1) {
                            if (chainHead.hasUndefinedWeights && !chainHead.hasComplexMatchWeights) {
                                totalWeights = chainHead.widgetsMatchCount.toFloat()
                            }
                            var lastMatch: Widget? = null
                            var lastWeight = 0.0f
                            for (matchIndex in 0 until count) {
                                val match = weighted[matchIndex]
                                var currentWeight = match.weight[orientation]
                                val matchAnchors = match.anchors
                                if (currentWeight < 0.0f) {
                                    if (chainHead.hasComplexMatchWeights) {
                                        system.addEquality(matchAnchors[offset + 1].solverVariable, matchAnchors[offset].solverVariable, 0, 4)
                                        continue
                                    }
                                    currentWeight = 1.0f
                                }
                                if (currentWeight == 0.0f) {
                                    system.addEquality(matchAnchors[offset + 1].solverVariable, matchAnchors[offset].solverVariable, 0, 8)
                                } else {
                                    if (lastMatch != null) {
                                        val lastAnchors = lastMatch.anchors
                                        val begin = lastAnchors[offset].solverVariable
                                        val end = lastAnchors[offset + 1].solverVariable
                                        val nextBegin = matchAnchors[offset].solverVariable
                                        val nextEnd = matchAnchors[offset + 1].solverVariable
                                        val row = system.createRow()
                                        if (totalWeights != 0.0f && lastWeight != currentWeight) {
                                            if (lastWeight == 0.0f) {
                                                row.variables.put(begin, 1.0f)
                                                row.variables.put(end, -1.0f)
                                            } else if (currentWeight == 0.0f) {
                                                row.variables.put(nextBegin, 1.0f)
                                                row.variables.put(nextEnd, -1.0f)
                                            } else {
                                                val ratio = lastWeight / totalWeights / (currentWeight / totalWeights)
                                                row.variables.put(begin, 1.0f)
                                                row.variables.put(end, -1.0f)
                                                row.variables.put(nextEnd, ratio)
                                                row.variables.put(nextBegin, -ratio)
                                            }
                                        } else {
                                            row.variables.put(begin, 1.0f)
                                            row.variables.put(end, -1.0f)
                                            row.variables.put(nextEnd, 1.0f)
                                            row.variables.put(nextBegin, -1.0f)
                                        }
                                        system.addConstraint(row)
                                    }
                                    lastWeight = currentWeight
                                    lastMatch = match
                                }
                            }
                        }
                    }
                    if (firstVisibleWidget != null && (firstVisibleWidget === lastVisibleWidget || isChainPacked)) {
                        val begin = first.anchors[offset]
                        val endIndex = offset + 1
                        var end = last.anchors[endIndex]
                        val beginTarget: SolverVariable? = begin.target?.solverVariable
                        val endTarget: SolverVariable? = end.target?.solverVariable
                        val firstBegin = firstVisibleWidget.anchors[offset]
                        if (lastVisibleWidget != null) {
                            end = lastVisibleWidget.anchors[endIndex]
                        }
                        if (beginTarget != null && endTarget != null) {
                            val bias = if (orientation == 0) head.horizontalBiasPercent else head.verticalBiasPercent
                            val beginMargin = firstBegin.getMargin()
                            val endMargin = end.getMargin()
                            system.addCentering(
                                firstBegin.solverVariable, beginTarget, beginMargin, bias,
                                endTarget, end.solverVariable, endMargin, 7
                            )
                        }
                    } else if (isChainSpread && firstVisibleWidget != null) {
                        val matchCount = chainHead.widgetsMatchCount
                        val applyFixedEquality = matchCount > 0 && chainHead.widgetsCount == matchCount
                        var previousVisible: Widget = firstVisibleWidget
                        var current: Widget? = previousVisible
                        while (current != null) {
                            var next: Widget? = current.nextChainWidget[orientation]
                            while (next != null && next.visibility == 8) {
                                next = next.nextChainWidget[orientation]
                            }
                            if (next != null || current === lastVisibleWidget) {
                                val currentAnchors = current.anchors
                                val beginAnchor = currentAnchors[offset]
                                val begin = beginAnchor.solverVariable
                                var beginTarget: SolverVariable? = beginAnchor.target?.solverVariable
                                if (previousVisible !== current) {
                                    beginTarget = previousVisible.anchors[offset + 1].solverVariable
                                } else if (current === firstVisibleWidget) {
                                    beginTarget = first.anchors[offset].target?.solverVariable
                                }
                                val beginMargin = beginAnchor.getMargin()
                                val endIndex = offset + 1
                                var endMargin = currentAnchors[endIndex].getMargin()
                                val nextAnchor: Anchor?
                                val beginNext: SolverVariable?
                                if (next != null) {
                                    nextAnchor = next.anchors[offset]
                                    beginNext = nextAnchor.solverVariable
                                } else {
                                    nextAnchor = last.anchors[endIndex].target
                                    beginNext = nextAnchor?.solverVariable
                                }
                                val end = currentAnchors[endIndex].solverVariable
                                if (nextAnchor != null) {
                                    endMargin += nextAnchor.getMargin()
                                }
                                var marginBefore = previousVisible.anchors[endIndex].getMargin() + beginMargin
                                if (begin != null && beginTarget != null && beginNext != null && end != null) {
                                    if (current === firstVisibleWidget) {
                                        marginBefore = firstVisibleWidget.anchors[offset].getMargin()
                                    }
                                    if (current === lastVisibleWidget) {
                                        endMargin = current.anchors[endIndex].getMargin()
                                    }
                                    system.addCentering(
                                        begin, beginTarget, marginBefore, 0.5f,
                                        beginNext, end, endMargin, if (applyFixedEquality) 8 else 5
                                    )
                                }
                            }
                            if (current.visibility != 8) {
                                previousVisible = current
                            }
                            current = next
                        }
                    } else if (isChainSpreadInside && firstVisibleWidget != null) {
                        val matchCount = chainHead.widgetsMatchCount
                        val applyFixedEquality = matchCount > 0 && chainHead.widgetsCount == matchCount
                        var current: Widget? = firstVisibleWidget
                        var previousVisible: Widget = firstVisibleWidget
                        while (current != null) {
                            var next: Widget? = current.nextChainWidget[orientation]
                            while (next != null && next.visibility == 8) {
                                next = next.nextChainWidget[orientation]
                            }
                            if (current !== firstVisibleWidget && current !== lastVisibleWidget && next != null) {
                                if (next === lastVisibleWidget) {
                                    next = null
                                }
                                val currentAnchors = current.anchors
                                val beginAnchor = currentAnchors[offset]
                                val begin = beginAnchor.solverVariable
                                val endIndex = offset + 1
                                val beginTarget = previousVisible.anchors[endIndex].solverVariable
                                val beginMargin = beginAnchor.getMargin()
                                val endMargin = currentAnchors[endIndex].getMargin()
                                val nextAnchor: Anchor?
                                val beginNext: SolverVariable?
                                val beginNextTarget: SolverVariable?
                                if (next != null) {
                                    nextAnchor = next.anchors[offset]
                                    beginNext = nextAnchor.solverVariable
                                    beginNextTarget = nextAnchor.target?.solverVariable
                                } else {
                                    nextAnchor = lastVisibleWidget!!.anchors[offset]
                                    beginNext = nextAnchor?.solverVariable
                                    beginNextTarget = currentAnchors[endIndex].solverVariable
                                }
                                val totalEndMargin = if (nextAnchor != null) nextAnchor.getMargin() + endMargin else endMargin
                                val totalBeginMargin = previousVisible.anchors[endIndex].getMargin() + beginMargin
                                val strength = if (applyFixedEquality) 8 else 4
                                if (begin != null && beginTarget != null && beginNext != null && beginNextTarget != null) {
                                    system.addCentering(
                                        begin, beginTarget, totalBeginMargin, 0.5f,
                                        beginNext, beginNextTarget, totalEndMargin, strength
                                    )
                                }
                            }
                            if (current.visibility != 8) {
                                previousVisible = current
                            }
                            current = next
                        }
                        val begin = firstVisibleWidget.anchors[offset]
                        val beginTarget = first.anchors[offset].target
                        val endIndex = offset + 1
                        val end = lastVisibleWidget!!.anchors[endIndex]
                        val endTarget = last.anchors[endIndex].target
                        if (beginTarget != null) {
                            if (firstVisibleWidget !== lastVisibleWidget) {
                                system.addEquality(begin.solverVariable, beginTarget.solverVariable, begin.getMargin(), 5)
                            } else if (endTarget != null) {
                                system.addCentering(
                                    begin.solverVariable, beginTarget.solverVariable, begin.getMargin(), 0.5f,
                                    end.solverVariable, endTarget.solverVariable, end.getMargin(), 5
                                )
                            }
                        }
                        if (endTarget != null && firstVisibleWidget !== lastVisibleWidget) {
                            system.addEquality(end.solverVariable, endTarget.solverVariable, -end.getMargin(), 5)
                        }
                    }
                    if ((isChainSpread || isChainSpreadInside) && firstVisibleWidget != null && firstVisibleWidget !== lastVisibleWidget) {
                        val firstAnchors = firstVisibleWidget.anchors
                        val begin = firstAnchors[offset]
                        if (lastVisibleWidget == null) {
                            lastVisibleWidget = firstVisibleWidget
                        }
                        val endIndex = offset + 1
                        var end = lastVisibleWidget.anchors[endIndex]
                        val beginTarget: SolverVariable? = begin.target?.solverVariable
                        val lastEndTarget: SolverVariable? = end.target?.solverVariable
                        var endTarget: SolverVariable? = null
                        if (last !== lastVisibleWidget) {
                            val lastTarget = last.anchors[endIndex].target
                            if (lastTarget != null) {
                                endTarget = lastTarget.solverVariable
                            }
                        } else {
                            endTarget = lastEndTarget
                        }
                        if (firstVisibleWidget === lastVisibleWidget) {
                            end = firstAnchors[endIndex]
                        }
                        if (beginTarget != null && endTarget != null) {
                            val beginMargin = begin.getMargin()
                            val endMargin = lastVisibleWidget.anchors[endIndex].getMargin()
                            system.addCentering(
                                begin.solverVariable, beginTarget, beginMargin, 0.5f,
                                endTarget, end.solverVariable, endMargin, 5
                            )
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun cancelContext(context: CoroutineContext, exception: CancellationException?) {
            context[Job]?.cancel(exception)
        }

        @JvmStatic
        fun createCornerTreatment(cornerFamily: Int): CornerTreatment {
            if (cornerFamily != 0) {
                if (cornerFamily != 1) {
                    return RoundedCornerTreatment()
                }
                return CutCornerTreatment()
            }
            return RoundedCornerTreatment()
        }

        @JvmStatic
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        /**
         * Walks the linked segments from [start] until one with at least the given id is found,
         * creating and linking missing segments on the way; returns [closedState] if the list is closed.
         */
        @JvmStatic
        fun findSegment(start: Segment, id: Long, createNewSegment: SegmentFactory): Any {
            var current = start
            while (current.id < id || current.isRemoved()) {
                val next = ListNode.nextUpdater.get(current)
                if (next === closedState) {
                    return closedState
                }
                var nextSegment = next as Segment?
                if (nextSegment == null) {
                    nextSegment = createNewSegment.invoke(current.id + 1L, current) as Segment
                    val installed: Boolean
                    while (true) {
                        val updater = ListNode.nextUpdater
                        if (updater.compareAndSet(current, null, nextSegment)) {
                            installed = true
                            break
                        }
                        if (updater.get(current) != null) {
                            installed = false
                            break
                        }
                    }
                    if (!installed) {
                        continue
                    }
                    if (current.isRemoved()) {
                        current.remove()
                    }
                }
                current = nextSegment
            }
            return current
        }

        @JvmStatic
        fun withAdMobPrefix(id: String): String {
            if (id.startsWith("ca-app-pub-")) {
                return id
            }
            return "ca-app-pub-" + id
        }

        /** Returns the given country code, else the SIM country, else the system locale country, upper-cased. */
        @JvmStatic
        fun resolveCountryCode(application: Application, code: String?): String {
            var country: String? = code
            if (country == null || country.isEmpty()) {
                country = ""
            }
            if (TextUtils.isEmpty(country)) {
                country = simCountry(application)
                if (TextUtils.isEmpty(country)) {
                    country =
                        try {
                            val locales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
                            if (locales.size() > 0) {
                                val localeCountry: String = locales.get(0)!!.country
                                if (!TextUtils.isEmpty(localeCountry)) localeCountry else ""
                            } else {
                                ""
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                    if (TextUtils.isEmpty(country)) {
                        country = Locale.getDefault().country
                        if (TextUtils.isEmpty(country)) {
                            country = ""
                        }
                    }
                }
            }
            return if (TextUtils.isEmpty(country)) "" else country!!.uppercase(Locale.getDefault())
        }

        @JvmStatic
        fun formatTimestamp(): String {
            val calendar: Calendar? = LogManager.config?.calendar
            if (calendar == null) {
                return System.currentTimeMillis().toString()
            }
            calendar.setTimeInMillis(System.currentTimeMillis())
            return calendar.get(Calendar.YEAR).toString() + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND) + "." + calendar.get(Calendar.MILLISECOND)
        }

        @JvmStatic
        fun simCountry(application: Application): String {
            try {
                val simCountryIso = (application.getSystemService("phone") as TelephonyManager).simCountryIso
                if (!TextUtils.isEmpty(simCountryIso)) {
                    return simCountryIso
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        @JvmStatic
        fun spToPx(value: Int?): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                value!!.toFloat(),
                Resources.getSystem().getDisplayMetrics()
            )
        }

        /** Maps the content region that follows the 8-byte size header of the log file. */
        @JvmStatic
        fun mapContentBuffer(fileChannel: FileChannel?, position: Long, size: Int) {
            var buffer: MappedByteBuffer? = null
            if (!LogManager.LogFiles.hasEnoughSpace()) {
                LogManager.spareBuffer = null
                return
            }
            if (fileChannel != null) {
                buffer = fileChannel.map(
                    FileChannel.MapMode.READ_WRITE,
                    position + 8L,
                    size + (LogManager.config?.reservedSize ?: 0L)
                )
            }
            LogManager.spareBuffer = buffer
        }

        /**
         * Maps the header and content buffers of the log file.
         * Returns 0 on success, -1 if the file would exceed its size limit and -2 otherwise.
         */
        @JvmStatic
        fun initBuffers(file: File?, bytes: ByteArray): Int {
            var result = -2
            if (file != null && file.parentFile != null) {
                if (!file.exists()) {
                    if (!file.parentFile!!.exists()) {
                        file.parentFile!!.mkdirs()
                    }
                    file.createNewFile()
                }
                var randomAccessFile: RandomAccessFile?
                try {
                    randomAccessFile = RandomAccessFile(file, "rw")
                } catch (e: Throwable) {
                    e.printStackTrace()
                    randomAccessFile = null
                }
                if (randomAccessFile == null) {
                    return -2
                }
                val channel = randomAccessFile.channel
                try {
                    LogManager.cursorBuffer = channel.map(FileChannel.MapMode.READ_WRITE, 0L, 8L)
                    val savedSize: Long = LogManager.LogFiles.readCursor()
                    if (bytes.size + savedSize > (LogManager.config?.maxFileSize ?: 1048576)) {
                        LogManager.cursorBuffer = null
                        return -1
                    }
                    mapContentBuffer(channel, savedSize, bytes.size)
                } finally {
                    randomAccessFile.channel?.close()
                    randomAccessFile.close()
                }
                if (LogManager.spareBuffer != null && LogManager.cursorBuffer != null) {
                    result = 0
                }
            }
            return result
        }

        /** Appends one "<S category>:time content<E>" record to the mapped log file, switching files when it is full. */
        @JvmStatic
        fun writeLog(content: String?, time: String?, category: String?) {
            var file: File? = LogManager.config?.currentFile
            if (file == null) {
                return
            }
            if (TextUtils.isEmpty(category)) {
                return
            }
            if (!LogManager.LogFiles.hasEnoughSpace()) {
                return
            }
            val line = "<S " + category + ">" + (if (!TextUtils.isEmpty(time)) ":" + time else "") + content + "<E>\n"
            val byteArray = line.toByteArray(Charsets.UTF_8)
            if (byteArray.size.toLong() > (LogManager.config?.maxFileSize ?: 1048576)) {
                return
            }
            if ((LogManager.spareBuffer == null || LogManager.cursorBuffer == null) && initBuffers(file, byteArray) == -1) {
                file = switchLogFile(file)
                initBuffers(file, byteArray)
            }
            if (LogManager.spareBuffer == null || LogManager.cursorBuffer == null) {
                return
            }
            if ((LogManager.spareBuffer?.remaining() ?: 0) < byteArray.size) {
                if (LogManager.LogFiles.readCursor() + byteArray.size > (LogManager.config?.maxFileSize ?: 1048576)) {
                    LogManager.cursorBuffer = null
                    LogManager.spareBuffer = null
                    initBuffers(switchLogFile(file), byteArray)
                } else {
                    var randomAccessFile: RandomAccessFile?
                    try {
                        randomAccessFile = RandomAccessFile(file!!, "rw")
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        randomAccessFile = null
                    }
                    try {
                        mapContentBuffer(randomAccessFile?.channel, LogManager.LogFiles.readCursor(), byteArray.size)
                    } finally {
                        randomAccessFile?.channel?.close()
                        randomAccessFile?.close()
                    }
                }
                if (LogManager.spareBuffer == null || LogManager.cursorBuffer == null) {
                    return
                }
            }
            val savedSize: Long = LogManager.LogFiles.readCursor()
            val newSize = byteArray.size + savedSize
            try {
                LogManager.cursorBuffer?.putLong(newSize)
                LogManager.spareBuffer?.put(byteArray)
            } catch (e: Throwable) {
                try {
                    LogManager.cursorBuffer?.clear()
                    LogManager.cursorBuffer?.putLong(savedSize)
                } catch (e2: Throwable) {
                    e2.printStackTrace()
                }
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun isEmulator(): Boolean {
            return try {
                Build.HARDWARE.trim() == "ranchu" ||
                        Build.MODEL.contains("Emulator") ||
                        Build.MANUFACTURER.contains("Genymotion") ||
                        (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                        "google_sdk" == Build.PRODUCT
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        @JvmStatic
        fun isWhitespace(c: Char): Boolean {
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        /** Launches the block on the main dispatcher within the lifecycle scope, reporting uncaught errors. */
        @JvmStatic
        fun launchScoped(
            lifecycleScope: LifecycleCoroutineScope,
            block: suspend CoroutineScope.() -> Unit
        ) {
            StringDecoder.decode("", "")
            Logger.log(1, StringDecoder.decode("", ""))
            StringDecoder.decode("", "")
            val exceptionHandler = ExceptionLogger()
            val combinedContext = Dispatchers.Main + exceptionHandler
            lifecycleScope.launch(
                combinedContext
            ) {
                MainLaunchCoroutine(
                    block
                ).run(this)
            }
        }

        @JvmStatic
        fun <T> createLazy(initializer: () -> T): Lazy<T> {
            return lazy(initializer)
        }

        @JvmStatic
        fun logActivity(content: String) {
            logEvent(content, "activity", true)
        }

        @JvmStatic
        fun logCommon(content: String) {
            logEvent(content, "common", true)
        }

        @JvmStatic
        fun debug(content: String) {
            logEvent(content, "debug", true)
        }

        @JvmStatic
        fun error(content: String) {
            logEvent(content, "error", true)
        }

        @JvmStatic
        fun logEvent(content: String, cateName: String, withTime: Boolean) {
            val ts = if (withTime) formatTimestamp() else ""
            LogManager.writeExecutor.execute(LogWriteTask(content, ts, cateName))
        }

        /** Returns a hash map capacity large enough for the expected number of entries. */
        @JvmStatic
        fun mapCapacity(expectedSize: Int): Int {
            if (expectedSize < 0) {
                return expectedSize
            }
            return if (expectedSize < 3) {
                expectedSize + 1
            } else {
                if (expectedSize < 1073741824) {
                    (expectedSize / 0.75f + 1.0f).toInt()
                } else {
                    Int.MAX_VALUE
                }
            }
        }

        /** Adds the element to a single value or list holder, turning a single value into a list when needed. */
        @JvmStatic
        fun appendOrList(current: Any?, element: Any?): Any? {
            if (current == null) {
                return element
            }
            if (current is ArrayList<*>) {
                (current as ArrayList<Any?>).add(element)
                return current
            }
            val list = ArrayList<Any?>(4)
            list.add(current)
            list.add(element)
            return list
        }

        @JvmStatic
        fun reportError(t: Throwable?) {
            StringDecoder.decode("", "")
            try {
                CrashReporter.getInstance().recordException(t)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Collapses repeated frame sequences, keeping at most 10 repetitions of each. */
    override fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        val lastIndexMap = HashMap<StackTraceElement, Int>()
        val trimmed = arrayOfNulls<StackTraceElement>(elements.size)
        var repeatCount = 1
        var trimmedSize = 0
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            val previousIndex = lastIndexMap[element]
            var repeatLength = 0
            var repeats = false
            if (previousIndex != null) {
                repeatLength = index - previousIndex
                if (index + repeatLength <= elements.size) {
                    repeats = true
                    for (offset in 0 until repeatLength) {
                        if (elements[previousIndex + offset] != elements[index + offset]) {
                            repeats = false
                            break
                        }
                    }
                }
            }
            val lastIndex: Int
            if (repeats) {
                if (repeatCount < 10) {
                    System.arraycopy(elements, index, trimmed, trimmedSize, repeatLength)
                    trimmedSize += repeatLength
                    repeatCount++
                }
                lastIndex = repeatLength - 1 + index
            } else {
                trimmed[trimmedSize] = elements[index]
                trimmedSize++
                repeatCount = 1
                lastIndex = index
            }
            lastIndexMap[element] = index
            index = lastIndex + 1
        }
        val result = arrayOfNulls<StackTraceElement>(trimmedSize)
        System.arraycopy(trimmed, 0, result, 0, trimmedSize)
        if (trimmedSize < elements.size) {
            return result as Array<StackTraceElement>
        }
        return elements
    }

    override fun addListener(listener: LifecycleListener) {
        listener.onStart()
    }

    override fun removeListener(listener: LifecycleListener) {}

    override fun getAmount(): Int {
        return 1
    }

    override fun getType(): String {
        return ""
    }

    override fun zza(o1: Any?): Any? {
        return zzbkm.zzb(o1 as IBinder)
    }

    override fun zza(): Any? {
        return zzoj.zzo()
    }
}
