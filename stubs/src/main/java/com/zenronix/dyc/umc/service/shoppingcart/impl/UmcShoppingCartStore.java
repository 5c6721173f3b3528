// Stand-in for the user center's shopping-cart data (outside code, not available here): cart lines with their comparison number and type.
package com.zenronix.dyc.umc.service.shoppingcart.impl;

import com.alibaba.fastjson.JSON;
import lombok.Data;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;

import javax.annotation.PostConstruct;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 购物车替身数据：购物车行（启动时载入 umc/shopping-cart.json，测试再放入更多）及其比选单号、比选类型。
 */
@Component
public class UmcShoppingCartStore {

    /** 购物车行 */
    @Data
    public static class CartLine {
        private Long spId;
        private String memberId;
        private Long skuId;
        private String comparisonGoodsNo;
        private Integer comparisonType;
    }

    private final Map<Long, CartLine> lines = new ConcurrentHashMap<>();

    @PostConstruct
    public void loadSeed() throws IOException {
        String seed = StreamUtils.copyToString(new ClassPathResource("umc/shopping-cart.json").getInputStream(), StandardCharsets.UTF_8);
        JSON.parseArray(seed, CartLine.class).forEach(this::putLine);
    }

    /** 放入购物车行（测试用） */
    public void putLine(CartLine line) {
        lines.put(line.getSpId(), line);
    }

    public CartLine getLine(Long spId) {
        return spId == null ? null : lines.get(spId);
    }

    /** 移出购物车行；不在车里时答空 */
    public CartLine removeLine(Long spId) {
        return spId == null ? null : lines.remove(spId);
    }
}
