#!/usr/bin/env bash
# Stops the real Kafka broker that start.sh launched, by the pid it left in stubs/kafka/data/kafka.pid.
cd "$(dirname "$0")"
if [ -f data/kafka.pid ]; then
	pid=$(cat data/kafka.pid)
	kill "$pid" 2>/dev/null || true
	for i in $(seq 1 30); do
		kill -0 "$pid" 2>/dev/null || break
		sleep 1
	done
	kill -9 "$pid" 2>/dev/null || true
	rm -f data/kafka.pid
fi
