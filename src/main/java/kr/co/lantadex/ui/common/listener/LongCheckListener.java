/*
 * CheckListener fixed to Long items, with no extra methods.
 */
package kr.co.lantadex.ui.common.listener;

public interface LongCheckListener extends CheckListener<Long> {
}
