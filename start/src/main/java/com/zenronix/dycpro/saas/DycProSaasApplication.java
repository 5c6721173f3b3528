/*
 * Boots the Spring application over the com.zenronix and com.ohaotian packages and registers two
 * beans: a MyBatis-Plus interceptor that pages queries in the MariaDB dialect, and the named
 * producer through which commodity services send image-text check messages.
 */
package com.zenronix.dycpro.saas;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * saas-pro: every part's controllers, served under SAAS_PRO_GROUP/4.0.0/&lt;api interface&gt;.
 */
@SpringBootApplication(scanBasePackages = {"com.zenronix", "com.ohaotian"})
public class DycProSaasApplication {

    public static void main(String[] args) {
        SpringApplication.run(DycProSaasApplication.class, args);
    }

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // Paged MyBatis-Plus queries are limited only through this inner interceptor, and the
        // MariaDB dialect decides the LIMIT syntax it writes.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }

    /**
     * 商品图文校验消息的发送者（001_saas 的商品新增、修改、极速铺货、spu 提交按此名取用）。
     */
    @Bean
    public ProxyMessageProducer dycProCmmCheckRuleMqServiceProvider() {
        // The method name is the bean name, and consumers inject by that name as a qualifier, so
        // renaming the method breaks their lookup.
        return new ProxyMessageProducer();
    }
}
