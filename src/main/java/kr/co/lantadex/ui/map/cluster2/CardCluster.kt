/*
 * Holds a set of card items around a fixed center item, which is the first one added, and builds a
 * display label from them.
 */
package kr.co.lantadex.ui.map.cluster2

import kr.co.lantadex.data.entity.map.CardClusterItem
import kr.co.lantadex.util.text.StringUtils

class CardCluster(clusterItem: CardClusterItem) {
    val center: CardClusterItem
    val items: MutableSet<CardClusterItem> = LinkedHashSet()
    fun add(clusterItem: CardClusterItem) {
        items.add(clusterItem)
    }

    fun remove(clusterItem: CardClusterItem) {
        items.remove(clusterItem)
    }

    /**
     * Takes the first non-empty company in insertion order, else the center card's name; three
     * items whose first company is A give "A 외 2개".
     */
    val name: String
        get() {
            var company: String? = ""
            for (item in items) {
                if (StringUtils.isEmpty(item.card?.company)) continue
                company = item.card?.company
                break
            }
            if (StringUtils.isEmpty(company)) company = center.card?.name
            return company + " 외 " + (items.size - 1) + "개"
        }

    init {
        items.add(clusterItem)
        center = clusterItem
    }
}
