package kr.co.lantadex.data.repository.proxy.stack;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.db.entity.stack.Stack2;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.repository.mapper.EntityMapper;
import kr.co.lantadex.data.repository.mapper.stack.StackMapper;

public class StackProxyMapper implements EntityMapper<Stack, Stack2> {

  private final StackMapper materializer = new StackMapper();

  @Override
  public void materialize(Stack2 from, Stack to) {
    materializer.materialize(from, to);
  }

  @Override
  public void dematerialize(Stack from, Stack2 to) {
    materializer.dematerialize(from, to);
  }

  /**
   * Wraps each row in a proxy without converting it; conversion runs when a proxy first loads. The
   * proxies get the inner StackMapper, not this wrapper. Empty input gives an empty list.
   */
  @Override
  public List<Stack> materializeList(List<Stack2> vos) {
    List<Stack> entities = new ArrayList<>();
    for (Stack2 vo : vos) {
      entities.add(new StackProxy(vo, materializer));
    }
    return entities;
  }
}
