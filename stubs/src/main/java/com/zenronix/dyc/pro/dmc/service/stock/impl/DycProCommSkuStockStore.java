// Stand-in for the commodity service's SKU stock data (outside code, not available here): stock per SKU and the change records asked for.
package com.zenronix.dyc.pro.dmc.service.stock.impl;

import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommQrySkuStockInfoBO;
import com.alibaba.fastjson.JSON;
import lombok.Data;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;

import javax.annotation.PostConstruct;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 单品库存替身数据：各单品的库存明细与数量（启动时载入 dmc/sku-stock.json，测试再放入更多）与每次库存变动记录。
 */
@Component
public class DycProCommSkuStockStore {

    /** 库存变动记录 */
    @Data
    public static class ChangeRecord {
        private Long skuId;
        private Integer changeType;
        private Integer businessType;
        private BigDecimal amount;
        private BigDecimal stockAfter;
    }

    private final Map<Long, BigDecimal> stocks = new ConcurrentHashMap<>();

    private final List<ChangeRecord> records = new ArrayList<>();

    /** 单品库存明细（原始/待售/已售/小数位，种子载入或测试放入）；总在售取 stocks 中的当前库存 */
    private final Map<Long, DycProCommQrySkuStockInfoBO> stockInfos = new ConcurrentHashMap<>();

    @PostConstruct
    public void loadSeed() throws IOException {
        String seed = StreamUtils.copyToString(new ClassPathResource("dmc/sku-stock.json").getInputStream(), StandardCharsets.UTF_8);
        JSON.parseArray(seed, DycProCommQrySkuStockInfoBO.class).forEach(this::putStockInfo);
    }

    /** 放入单品库存（测试用） */
    public void putStock(Long skuId, BigDecimal stock) {
        stocks.put(skuId, stock);
    }

    public BigDecimal getStock(Long skuId) {
        return stocks.get(skuId);
    }

    /** 放入单品库存明细（测试/试用用），其总在售即该单品库存 */
    public void putStockInfo(DycProCommQrySkuStockInfoBO info) {
        stockInfos.put(info.getSkuId(), info);
        putStock(info.getSkuId(), info.getTotalNum());
    }

    public DycProCommQrySkuStockInfoBO getStockInfo(Long skuId) {
        return stockInfos.get(skuId);
    }

    public synchronized void addRecord(ChangeRecord record) {
        records.add(record);
    }

    public synchronized List<ChangeRecord> getRecords() {
        return new ArrayList<>(records);
    }
}
