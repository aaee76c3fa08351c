/*
 * Shows the purchasable subscriptions as a list of cards and starts Play billing when one is
 * tapped. The fragment observes two LiveData sources from its view model. The product list is
 * copied into skuDetailsList and submitted to SkuAdapter. The active SKUs replace the adapter's
 * selectedSkus and force a full rebind. Each card's click calls back into this fragment through
 * SubscriptionCallbacks: an active SKU goes to onSkuSelected, any other to onSkuDetailsSelected,
 * which starts either a new purchase or a replacement of the one existing purchase.
 */
package com.dorvarex.atcloud.features.subscriptions

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.billing.SubscriptionSkus
import app.databinding.ContextToolbarBindingBase as FragmentSubscriptionsBinding
import app.databinding.SubscriptionItemBindingBase as ItemSubscriptonCardBinding
import app.subscriptions.HiltFragment as BaseFragment
import app.subscriptions.SubscriptionCallbacks
import app.cloud.listeners.FirestoreUserRepo
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import app.core.common.utils.encrypt
import app.core.common.utils.setContextStatusBarColor
import app.core.common.utils.viewBinding
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.livedata.viewmodels.BillingViewModel
import com.dorvarex.common.exceptions.CannotHappenException
import com.dorvarex.common.exceptions.UnexpectedBehavior
import timber.log.Timber

class SubscriptionFragment : BaseFragment(R.layout.fragment_subscriptions), SubscriptionCallbacks
{

	private val viewModel by  viewModels<BillingViewModel>()

	// Bound lazily from requireView(), so it can only be read once the view exists, as in
	// onViewCreated and the observers registered there.
	val binding by viewBinding { FragmentSubscriptionsBinding.bind(requireView()) }


	// Holds the latest product list; the adapter only ever receives a copy of it, so clearing this
	// list does not touch the list the adapter is diffing.
	val skuDetailsList = mutableListOf<SkuDetails>()


	class CardViewHolder(viewBinding: ItemSubscriptonCardBinding) : RecyclerView.ViewHolder(viewBinding.root)
	{
		val binding = viewBinding
	}


	class SkuDiffCallback : DiffUtil.ItemCallback<SkuDetails>() {
		override fun areItemsTheSame(
			oldItem: SkuDetails,
			newItem: SkuDetails
		) =
			oldItem.originalJson == newItem.originalJson

		override fun areContentsTheSame(
			oldItem: SkuDetails,
			newItem: SkuDetails
		) =
			oldItem.sku == newItem.sku
	}

	// Renders SkuDetails cards and forwards taps to the callbacks object it is given; selectedSkus
	// is filled from outside and decides which cards count as already active.
	class SkuAdapter(@JvmField val activity : SubscriptionCallbacks) : ListAdapter<SkuDetails, CardViewHolder>(SkuDiffCallback())
	{
		val selectedSkus = mutableListOf<String>()
		override fun onBindViewHolder(
			holder: CardViewHolder,
			position: Int
		) {

			val skuDetails = getItem(position).also {
				holder.binding.descriptionText.contentDescription = it.sku
			}

			val c = holder.binding.rootLayout.context

			// This check and the next are independent. An id matching neither keeps the title and
			// icon the recycled view last showed, and an id matching both ends with the
			// full-subscription values.
			if (skuDetails.sku.contains("basic_subscription"))
			{
				holder.binding.titleText.text = c.getString(R.string.title_basic_subscription)
				holder.binding.descriptionText.text = c.getString(R.string.title_description_basic_subscription)
				holder.binding.daysIcon.setImageDrawable(
					ContextCompat.getDrawable(c,  R.drawable.ic_numeric_7_circle_outline)
				)
			}

			if (skuDetails.sku.contains("full_subscription"))
			{
				holder.binding.titleText.text = c.getString(R.string.title_full_subscription)
				holder.binding.descriptionText.text = c.getString(R.string.title_description_full_subscription)
				holder.binding.daysIcon.setImageDrawable(
					ContextCompat.getDrawable(c,  R.drawable.ic_numeric_14_circle_outline)
				)
			}

			// Every SKU must appear in one of the two SubscriptionSkus lists; any other id throws
			// while binding.
			if (SubscriptionSkus.vipSkus.contains(skuDetails.sku))
			{
				holder.binding.vipCrownIcon.visibility = View.VISIBLE
			}
			else if (SubscriptionSkus.nonVipSkus.contains(skuDetails.sku))
			{
				holder.binding.vipCrownIcon.visibility = View.INVISIBLE
			}
			else throw CannotHappenException()


			// The period is an ISO 8601 duration string. P1M selects the monthly price text and
			// P1Y the annual one, and any other period is logged and then throws.
			when(skuDetails.subscriptionPeriod)
			{
				"P1M" -> holder.binding.priceText.text = c.getString(R.string.title_price_billed_monthly, skuDetails.price)
				"P1Y" -> holder.binding.priceText.text = c.getString(R.string.title_price_billed_annually, skuDetails.price)
				else -> {
					Timber.e("Unexpected subscription period encountered: %s", skuDetails.subscriptionPeriod)
					throw UnexpectedBehavior()
				}
			}

			// Enabled state is reset on each bind because card views are reused between positions.
			holder.binding.titleText.isEnabled = true
			holder.binding.descriptionText.isEnabled = true
			holder.binding.priceText.isEnabled = true

			if (selectedSkus.contains(skuDetails.sku)) {
				// an already active subscription opens its management page instead of a new purchase
				holder.binding.rootLayout.setOnClickListener { activity.onSkuSelected(skuDetails.sku) }
				with (holder.binding.titleText) {
					// Resolves the theme's colorAccent attribute; with resolveRefs set to true,
					// tv.data holds the final color value passed to setTextColor.
					val tv = TypedValue()
					c.theme.resolveAttribute(
						R.attr.colorAccent,
						tv,
						true
					)
					setTextColor(tv.data)
				}

				holder.binding.rootLayout.setBackgroundColor(
					ContextCompat.getColor(
						holder.binding.rootLayout.context,
						R.color.color_unset
					)
				)
			}
			else
			{
				// Click target, title color and background are set in both branches, so a recycled
				// card never keeps the styling of an active one.
				holder.binding.rootLayout.setOnClickListener { activity.onSkuDetailsSelected(skuDetails) }
				holder.binding.titleText.setTextColor( ContextCompat.getColor(
					c,
					android.R.color.black
				))
				holder.binding.rootLayout.setBackgroundColor(Color.TRANSPARENT)
			}
		}



		override fun onCreateViewHolder(
			viewGroup: ViewGroup,
			viewType: Int
		): CardViewHolder {


			val binding = DataBindingUtil.inflate<ItemSubscriptonCardBinding>(
				LayoutInflater.from(viewGroup.context),
				R.layout.item_subscripton_card,
				viewGroup,
				false
			)

			return CardViewHolder(binding)
		}
	}

	// Opens the store's subscription page for this app's package and the given SKU through an
	// ACTION_VIEW intent instead of the billing client.
	override fun onSkuSelected(sku: String)
	{
		startActivity(
			Intent(
				Intent.ACTION_VIEW,
				Uri.parse("http://play.google.com/store/account/subscriptions?package=${requireActivity().packageName}&sku=$sku")
			)
		)
	}

	// Chooses between a new purchase and a replacement based on the repository's current
	// purchases. With none, the flow carries only the SKU and the account id. With exactly one,
	// setOldSku passes that purchase's sku and token so the store swaps it. The account id is the
	// user repository's uid run through encrypt(), and the cast throws if userRepo is not a
	// FirestoreUserRepo.
	override fun onSkuDetailsSelected(item: SkuDetails)
	{
		val activity = requireActivity()
		val billingRepository = viewModel.repository
		if (billingRepository.purchases.isEmpty())
		{
			Timber.d("Launching SKU purchase")
			val params = BillingFlowParams.newBuilder()
				.setSkuDetails(item)
				.setObfuscatedAccountId((billingRepository.userRepo as FirestoreUserRepo).uid.encrypt())
				.build()
			billingRepository.playStoreBillingClient.launchBillingFlow(activity, params)
		}
		else
		{
			// only a single active subscription can be replaced
			if (billingRepository.purchases.size != 1) throw CannotHappenException()
			Timber.d("Launching SKU replace purchase")
			val params = BillingFlowParams.newBuilder()
				.setObfuscatedAccountId((billingRepository.userRepo as FirestoreUserRepo).uid.encrypt())
				.setSkuDetails(item)
				.setOldSku(billingRepository.purchases.first().sku, billingRepository.purchases.first().purchaseToken)
				.build()
			billingRepository.playStoreBillingClient.launchBillingFlow(activity, params)
		}
		Timber.d( "starting purchase flow for SkuDetail: %s", item  )
	}



	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(
			view,
			savedInstanceState
		)


		// Tells RecyclerView that changes to the adapter's content do not change the size of the
		// RecyclerView itself.
		binding.recycler.setHasFixedSize(true)
		setContextStatusBarColor()
		binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

		binding.recycler.layoutManager = LinearLayoutManager(requireContext())
		binding.recycler.adapter = SkuAdapter(this@SubscriptionFragment)

		// A change in active SKUs alters click targets and colors but not the SkuDetails items the
		// differ compares, so every card is rebound with notifyDataSetChanged.
		viewModel.repository.activeSkuLiveData.observe(viewLifecycleOwner, Observer { activeSkus ->
			val adapter = binding.recycler.adapter as SkuAdapter
			adapter.selectedSkus.clear()
			adapter.selectedSkus.addAll(activeSkus)
			adapter.notifyDataSetChanged()
		})
		// A fresh copy is submitted because ListAdapter ignores a resubmission of the same list
		// instance.
		viewModel.products.observe(viewLifecycleOwner, Observer { products ->
			skuDetailsList.clear()
			skuDetailsList.addAll(products)
			(binding.recycler.adapter as SkuAdapter).submitList(skuDetailsList.toList())
		})

	}
}
