/*
 * Groups the subscription SKU ids into four sets of four. From them it derives the full list, its
 * VIP and non-VIP halves, and the tier of a purchased SKU.
 */
package app.billing

object SubscriptionSkus {
    val basicSkuSet1 = listOf(
        "basic_subscription_1",
        "basic_subscription_yearly_1",
        "full_subscription_1",
        "full_subscription_yearly_1",
    )

    val basicSkuSet2 = listOf(
        "basic_subscription_2",
        "basic_subscription_yearly_2",
        "full_subscription_2",
        "full_subscription_yearly_2",
    )

    val vipSkuSet1 = listOf(
        "basic_subscription_vip_1",
        "basic_subscription_vip_yearly_1",
        "full_subscription_vip_1",
        "full_subscription_vip_yearly_1",
    )

    val vipSkuSet2 = listOf(
        "basic_subscription_vip_2",
        "basic_subscription_vip_yearly_2",
        "full_subscription_vip_2",
        "full_subscription_vip_yearly_2",
    )

    val allSkus = basicSkuSet1 + basicSkuSet2 + vipSkuSet1 + vipSkuSet2

    /**
     * A SKU counts as VIP when it contains "_vip_", so vipSkus and nonVipSkus each hold 8 of the
     * 16 ids, in allSkus order.
     */
    val vipSkus = allSkus.filter { it.contains("_vip_") }

    val nonVipSkus = allSkus.filterNot { it.contains("_vip_") }

    /** Returns 1 for SKUs of the first basic or VIP set, 2 for all others. */
    fun tierOf(purchasedSku: String): Int =
        if (purchasedSku in basicSkuSet1 || purchasedSku in vipSkuSet1) 1 else 2
}
