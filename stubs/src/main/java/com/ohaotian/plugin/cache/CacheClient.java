// Stand-in for the maker's cache client (outside code, not available here); works over Redisson on the local Redis.
package com.ohaotian.plugin.cache;

import org.redisson.Redisson;
import org.redisson.api.RedissonClient;
import org.redisson.config.Config;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import javax.annotation.PreDestroy;

@Component
public class CacheClient {

    private final RedissonClient redissonClient;

    public CacheClient(@Value("${cache.redis.address}") String address) {
        Config config = new Config();
        config.useSingleServer().setAddress(address);
        this.redissonClient = Redisson.create(config);
    }

    public Object get(String key) {
        return redissonClient.getBucket(key).get();
    }

    public void set(String key, Object value) {
        redissonClient.getBucket(key).set(value);
    }

    public void delete(String key) {
        redissonClient.getBucket(key).delete();
    }

    public RedissonClient getJedisPool() {
        return redissonClient;
    }

    @PreDestroy
    public void shutdown() {
        redissonClient.shutdown();
    }
}
