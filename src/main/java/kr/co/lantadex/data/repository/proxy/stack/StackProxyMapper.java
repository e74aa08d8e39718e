/*
 * Adapts StackMapper to the EntityMapper interface and delegates single-object mapping in both
 * directions. A list of rows becomes lazy StackProxy objects rather than being mapped row by row
 * up front.
 */
package kr.co.lantadex.data.repository.proxy.stack;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.db.entity.stack.StackVo;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.repository.mapper.EntityMapper;
import kr.co.lantadex.data.repository.mapper.stack.StackMapper;

public class StackProxyMapper implements EntityMapper<Stack, StackVo> {

  private final StackMapper materializer = new StackMapper();

  @Override
  public void materialize(StackVo from, Stack to) {
    materializer.materialize(from, to);
  }

  @Override
  public void dematerialize(Stack from, StackVo to) {
    materializer.dematerialize(from, to);
  }

  @Override
  public List<Stack> materializeList(List<StackVo> vos) {
    List<Stack> entities = new ArrayList<>();
    for (StackVo vo : vos) {
      // Each proxy gets the inner StackMapper, not this adapter, and maps its row only when it is
      // first fully loaded.
      entities.add(new StackProxy(vo, materializer));
    }
    return entities;
  }
}
