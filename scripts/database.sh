#!/usr/bin/env bash
# Starts MariaDB on loopback if it is not running, creates the database and its user, and loads
# src/main/resources/schema.sql when the tables are missing.
# Usage: scripts/database.sh [database [--fresh]]   (default: cyberhotel; --fresh drops it first)
# Run it as root, or as a user that may start the server and connect to it as root.
set -euo pipefail
cd "$(dirname "$0")/.."
DB=${1:-cyberhotel}
if ! mariadb-admin ping --silent >/dev/null 2>&1; then
  service mariadb start >/dev/null 2>&1 || (mysqld_safe >/dev/null 2>&1 &)
  for _ in $(seq 60); do mariadb-admin ping --silent >/dev/null 2>&1 && break; sleep 1; done
fi
[ "${2:-}" = --fresh ] && mariadb -e "DROP DATABASE IF EXISTS \`$DB\`"
mariadb <<SQL
CREATE DATABASE IF NOT EXISTS \`$DB\` CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'cyberhotel'@'localhost' IDENTIFIED BY 'cyberhotel';
GRANT ALL ON \`$DB\`.* TO 'cyberhotel'@'localhost';
SQL
if [ -z "$(mariadb "$DB" -N -e "SHOW TABLES LIKE 'users'")" ]; then
  mariadb "$DB" < src/main/resources/schema.sql
fi
