package kr.co.lantadex.ui.map.cluster2

import com.google.maps.android.geometry.Bounds
import com.google.maps.android.geometry.Point

/**
 * A quad tree which tracks items with a Point geometry.
 *
 * A quad tree recursively divides 2D space into 4 quadrants. The name "quad" or "quadrant"
 * conveys the idea of dividing the geometry into 4 parts.
 */
class ClusterQuadTree(minX: Double, maxX: Double, minY: Double, maxY: Double) {
    val bounds = Bounds(minX, maxX, minY, maxY) // 쿼드트리가 처리할 2D 범위
    var children: MutableList<ClusterQuadTree>? = null // 하위 트리노드 4분면
    var items: MutableSet<ClusterItemHolder>? = null // 현재 트리노드에 속하 ClusterItem 객체들
    var depth = 0

    // 재귀하는 트리노드의 깊이 정보를 가진 생성자
    constructor (minX: Double, maxX: Double, minY: Double, maxY: Double, depth: Int) : this(minX, maxX, minY, maxY) {
        this.depth = depth
    }

    /**
     * Items outside bounds are dropped silently.
     */
    fun add(item: ClusterItemHolder) {
        val point: Point = item.point
        if (bounds.contains(point)) {
            insert(point, item)
        }
    }

    /**
     * Does not check bounds itself, so callers must pass a point inside this node.
     */
    fun insert(point: Point, item: ClusterItemHolder) {
        if (children == null) {
            // 노드가 분할되지 않았을 때
            if (items == null) items = LinkedHashSet()
            items?.add(item)

            // MAX_DEPTH_OF_TREE is the item threshold here. The 51st item in a leaf triggers a
            // split, unless depth has reached MAX_DEPTH (40), which stops endless splitting of
            // identical points.
            if (items != null && (items?.size ?: 0) > MAX_DEPTH_OF_TREE && depth < MAX_DEPTH) {
                split()
            }
        } else {
            // A smaller y is the top (north) half. Points exactly on a midline go right or bottom.
            if (point.y < bounds.midY) {
                // ㄴ
                if (point.x < bounds.midX) {
                    // ㄴtop left
                    children?.get(0)?.insert(point, item)
                } else {
                    // ㄴtop right
                    children?.get(1)?.insert(point, item)
                }
            } else {
                // ㄱ
                if (point.x < bounds.midX) {
                    // ㄱ bottom left
                    children?.get(2)?.insert(point, item)
                } else {
                    // ㄱ bottom right
                    children?.get(3)?.insert(point, item)
                }
            }
        }
    }

    /**
     * The child order 0 to 3 must match the indices used in insert.
     */
    fun split() {
        // 4분면 서브 트리를 준비합니다.
        children = ArrayList<ClusterQuadTree>()
        children!!.add(ClusterQuadTree(bounds.minX, bounds.midX, bounds.minY, bounds.midY, depth + 1)) // top left
        children!!.add(ClusterQuadTree(bounds.midX, bounds.maxX, bounds.minY, bounds.midY, depth + 1)) // top right
        children!!.add(ClusterQuadTree(bounds.minX, bounds.midX, bounds.midY, bounds.maxY, depth + 1)) // bottom left
        children!!.add(ClusterQuadTree(bounds.midX, bounds.maxX, bounds.midY, bounds.maxY, depth + 1)) // bottom right

        val withLocation: Set<ClusterItemHolder>? = items
        // Nulled before reinsertion, so items live only in leaves. Since children is now set,
        // insert routes each item down to a child.
        items = null
        withLocation?.forEach { item ->
            insert(item.point, item)
        }
    }

    /**
     * Search for all items within a given bounds.
     *
     * @param searchBounds the box to search in.
     * @return a list of items with location in that box.
     */
    fun search(searchBounds: Bounds): MutableCollection<ClusterItemHolder> {
        val results = ArrayList<ClusterItemHolder>()
        search(searchBounds, results)
        return results
    }

    /** 검색 범위 내의 아이템을 검색합니다. 검색된 아이템은 인수 결과에 추가됩니다. */
    fun search(
        searchBounds: Bounds,
        results: ArrayList<ClusterItemHolder>
    ) {
        // Skips whole subtrees that cannot overlap the search box.
        if (!bounds.intersects(searchBounds)) return

        if (children == null) {
            val withLocation: Set<ClusterItemHolder>? = items
            if (withLocation != null) {
                // If the leaf lies entirely inside the box, all its items are added without
                // testing each point.
                if (searchBounds.contains(bounds)) {
                    results.addAll(withLocation)
                } else {
                    withLocation.forEach { item ->
                        if (searchBounds.contains(item.point)) {
                            results.add(item)
                        }
                    }
                }
            }
            return
        }
        // 하위 노드에 속한 아이템 객체 검색을 재귀 호출
        children!!.forEach { child -> child.search(searchBounds, results) }
    }

    /**
     * Drops all child nodes but keeps the root's set, now empty. depth and bounds are unchanged.
     */
    fun clear() {
        children = null
        if (items != null) {
            items?.clear()
        }
    }

    companion object {
        private const val MAX_DEPTH = 40 // 쿼드 트리 노드가 추가로 분할될 수 있는 최대 깊이 제한
        private const val MAX_DEPTH_OF_TREE = 50 // 노드가 분할되기 전에 현재 트리노드에 저장할 수 있는 아이템의 최대 개수
    }
}
