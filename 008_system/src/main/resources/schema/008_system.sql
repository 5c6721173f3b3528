CREATE TABLE IF NOT EXISTS sys_dictionary_config (
    config_id BIGINT NOT NULL PRIMARY KEY,
    dictionary_code VARCHAR(128),
    config_key VARCHAR(128) NOT NULL,
    config_name VARCHAR(255),
    config_content TEXT
);

CREATE TABLE IF NOT EXISTS sys_dictionary_data (
    dictionary_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    dictionary_code VARCHAR(128) NOT NULL,
    dictionary_name VARCHAR(255),
    code VARCHAR(128),
    value VARCHAR(255)
);
