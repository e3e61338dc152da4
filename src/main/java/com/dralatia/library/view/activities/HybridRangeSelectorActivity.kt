/*
 * Lets the user choose how to connect to a Range passed in the Intent under "range", offering two
 * tappable options with HybridRangeClickListener handlers. onCreate calls the superclass onCreate
 * through injectOnCreate, inflates and checks the layout, and installs the toolbar as action bar.
 * It then reads the range and gets a TrmScanViewModelFactory from the Hilt-aware provider.
 * startConnection opens ScanQRCodeActivity for type 1, or launches WiFiConnectorActivity for type
 * 2 through wifiConnectLauncher, whose result goes to HybridWifiResultCallback. The options menu
 * offers an info screen and handles the up arrow.
 */
package com.dralatia.library.view.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.dralatia.library.R
import app.clubs.ui.HybridWifiResultCallback
import dagger.hilt.internal.GeneratedComponentManager
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.HybridRangeSelectorBinding
import dagger.hilt.android.internal.managers.ActivityComponentManager
import app.model.Range
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.viewbinding.ViewBindings
import app.clubs.ui.ActivityInitListener
import app.clubs.ui.BaseActivity
import app.clubs.ui.HybridRangeClickListener
import app.dashboard.TrmScanViewModelFactory
import java.util.Locale

/**
 * Implements GeneratedComponentManager so Hilt can ask for the activity component, whose manager
 * getComponentManager creates on first use.
 */
class HybridRangeSelectorActivity : BaseActivity(), GeneratedComponentManager<Any> {
    /**
     * Set in onCreate from the Intent. Reading it earlier, for example through startConnection(1),
     * throws UninitializedPropertyAccessException.
     */
    lateinit var selectedRange: Range
    var binding: HybridRangeSelectorBinding? = null
    /**
     * Null until onCreate fetches it from the ViewModelProvider.
     */
    var viewModel: TrmScanViewModelFactory? = null
    var lifecycleHelper: SavedStateHandleHolder? = null
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a fully published
     * manager.
     */
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null
    val componentLock: Any = Object()
    var injected: Boolean = false

    init {
        // Added at construction so the listener is registered before the context becomes available
        // during the superclass onCreate.
        addOnContextAvailableListener(ActivityInitListener(this, 12))
    }

    /**
     * Registered as a property initializer, that is during construction. The Activity Result API
     * requires registration before the activity is started.
     */
    val wifiConnectLauncher = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HybridWifiResultCallback(this))

    /**
     * Double-checked locking. Only the first caller creates the manager under componentLock, and
     * later calls return the cached one without locking.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager as ActivityComponentManager
    }

    /**
     * Type 1 starts the QR scanner directly, passing the selected range and "trca_only" set to
     * true. Type 2 goes through the launcher so its result reaches HybridWifiResultCallback. Any
     * other value does nothing.
     */
    fun startConnection(connectionType: Int) {
        if (connectionType == 1) {
            val qrCodeIntent = Intent(this, ScanQRCodeActivity::class.java)
            val intent =
                qrCodeIntent.putExtra("range", selectedRange).putExtra("trca_only", true)
            startActivity(intent)
        } else if (connectionType == 2) {
            val wifiIntent = Intent(this, WiFiConnectorActivity::class.java)
            wifiConnectLauncher.launch(wifiIntent)
        }
    }

    /**
     * Must be the first call in onCreate, because the superclass onCreate runs here. An invalid
     * holder receives the activity's default creation extras.
     */
    fun injectOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            lifecycleHelper = getComponentManager().savedStateHandleHolder
            val helper = lifecycleHelper
            if (helper!!.isInvalid) {
                helper.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    public override fun onCreate(savedInstanceState: Bundle?) {
        injectOnCreate(savedInstanceState)
        // Inflated without a parent and not attached. It becomes the content view only after every
        // required child below is found.
        val inflatedView =
            layoutInflater.inflate(R.layout.activity_hybrid_range_selector, null, false)

        // Each lookup stops creation with a NullPointerException naming the missing resource, so
        // creation fails at the first absent ID in this order.
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(
            inflatedView,
            R.id.appbar
        ) as AppBarLayout?
        if (appBar == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    inflatedView.getResources()
                        .getResourceName(R.id.appbar)
                )
            )
        } else {
            val baysLayout = ViewBindings.findChildViewById<RelativeLayout>(
                inflatedView,
                R.id.bays_layout
            ) as RelativeLayout?
            if (baysLayout == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflatedView.getResources()
                            .getResourceName(R.id.bays_layout)
                    )
                )
            } else {
                val storeIcon = ViewBindings.findChildViewById<SimpleDraweeView>(
                    inflatedView,
                    R.id.bays_image
                ) as SimpleDraweeView?
                if (storeIcon == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            inflatedView.getResources()
                                .getResourceName(R.id.bays_image)
                        )
                    )
                } else {
                    val sizeLayout = ViewBindings.findChildViewById<RelativeLayout>(
                        inflatedView,
                        R.id.size_layout
                    ) as RelativeLayout?
                    if (sizeLayout == null) {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                inflatedView.getResources()
                                    .getResourceName(R.id.size_layout)
                            )
                        )
                    } else {
                        val sizeIcon = ViewBindings.findChildViewById<SimpleDraweeView>(
                            inflatedView,
                            R.id.size_image
                        ) as SimpleDraweeView?
                        if (sizeIcon == null) {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    inflatedView.getResources()
                                        .getResourceName(R.id.size_image)
                                )
                            )
                        } else {
                            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(
                                inflatedView,
                                R.id.toolbar
                            ) as MaterialToolbar?
                            if (toolbar == null) {
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(
                                        inflatedView.getResources()
                                            .getResourceName(R.id.toolbar)
                                    )
                                )
                            } else {
                                // The layout's root must be a ConstraintLayout, or this cast
                                // throws.
                                val root = inflatedView as ConstraintLayout
                                val b = HybridRangeSelectorBinding(
                                    root,
                                    baysLayout,
                                    storeIcon,
                                    sizeLayout,
                                    sizeIcon,
                                    toolbar,
                                    3
                                )

                                setContentView(root)
                                this.binding = b
                                val provider = ViewModelProvider(
                                    viewModelStore,
                                    defaultViewModelProviderFactory,
                                    defaultViewModelCreationExtras
                                )
                                val modelClass = TrmScanViewModelFactory::class
                                val qualifiedName = modelClass.qualifiedName
                                if (qualifiedName == null) {
                                    throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                                }
                                // Uses the overload that takes a key and a Java class. The key is
                                // the provider's default one for this class, so any default-keyed
                                // request from this store returns the same instance.
                                viewModel = provider.get(
                                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(qualifiedName),
                                    modelClass.java
                                ) as TrmScanViewModelFactory

                                if (binding != null) {
                                    val b2 = binding
                                    val toolbar2 = b2!!.cache
                                    // The toolbar held in b2.cache becomes the action bar. This is
                                    // what places the title and the options menu in it and makes
                                    // its up arrow send android.R.id.home.
                                    setSupportActionBar(toolbar2 as MaterialToolbar)
                                    val supportActionBar = getSupportActionBar()
                                    if (supportActionBar != null) {
                                        supportActionBar.setDisplayHomeAsUpEnabled(true)
                                        supportActionBar.show()
                                    }

                                    // A Range must be put under "range" as a Serializable. If it
                                    // is absent, casting null to the non-null Range throws and
                                    // creation stops.
                                    selectedRange = intent.getSerializableExtra("range") as Range
                                    // The title is the range name upper-cased with Locale.ROOT, so
                                    // it does not change with the device language. After it,
                                    // b2.store and b2.holder get fixed drawables, and b2.source
                                    // and b2.size get HybridRangeClickListener with 0 and 1.
                                    setTitle(
                                        (this.selectedRange.name
                                            .uppercase(Locale.ROOT))
                                    )
                                    (b2.store as SimpleDraweeView).setActualImageResource(R.drawable.bays_icon)
                                    (b2.holder as SimpleDraweeView).setActualImageResource(R.drawable.size_icon)

                                    (b2.source as RelativeLayout).setOnClickListener(HybridRangeClickListener(this, 0))
                                    (b2.size as RelativeLayout).setOnClickListener(HybridRangeClickListener(this, 1))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflating menu_icon supplies the action_info item, and returning true lets the menu be
     * shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(R.menu.menu_icon, menu)
        return true
    }

    /**
     * The superclass runs first, and then the holder stored by injectOnCreate is cleared if it was
     * ever set.
     */
    public override fun onDestroy() {
        super.onDestroy()
        val helper = lifecycleHelper
        if (helper != null) {
            helper.clear()
        }
    }

    /**
     * Returning true marks the item as handled. action_info opens BayTypeInfoActivity with
     * "range_type" 3. The home item, sent by the up arrow enabled in onCreate, acts as back. Every
     * other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_info -> {
                startActivity(Intent(this, BayTypeInfoActivity::class.java).putExtra("range_type", 3))
                return true
            }

            android.R.id.home -> {
                onBackPressed()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val UNSET: Int = 0
    }
}
