/*
 * Orders careers by ascending id, so the last after sorting has the highest.
 */
package kr.co.lantadex.ui.expert.update.career

import java.util.Comparator

import kr.co.lantadex.data.entity.expert.Career

class CareerIdComparator: Comparator<Career> {
  override fun compare(o1: Career, o2: Career) = compareValues(o1.id, o2.id)

}
