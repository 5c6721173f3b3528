#!/usr/bin/env bash
# Installs MariaDB and Redis from Debian's packages when missing, starts both on localhost
# and creates the saas_pro database with its user.
set -euo pipefail

if ! command -v mariadbd >/dev/null 2>&1 || ! command -v redis-server >/dev/null 2>&1; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server redis-server
fi

if ! redis-cli -h 127.0.0.1 ping >/dev/null 2>&1; then
    redis-server --bind 127.0.0.1 --port 6379 --daemonize yes --save "" --dir /tmp
fi

if ! mariadb-admin ping >/dev/null 2>&1; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    (mariadbd-safe --user=mysql --bind-address=127.0.0.1 >/dev/null 2>&1 &)
    for _ in $(seq 1 60); do
        mariadb-admin ping >/dev/null 2>&1 && break
        sleep 1
    done
fi

mariadb -e "CREATE DATABASE IF NOT EXISTS saas_pro DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'saas'@'localhost' IDENTIFIED BY 'saas';
GRANT ALL PRIVILEGES ON saas_pro.* TO 'saas'@'localhost';"

for _ in $(seq 1 30); do
    redis-cli -h 127.0.0.1 ping >/dev/null 2>&1 && exit 0
    sleep 1
done
echo "redis did not start" >&2
exit 1
